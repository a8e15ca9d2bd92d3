// Stand-in for DivKit's JsonParsers (com.yandex.div, not served): b is the parser's "always valid"
// check that DispatchFunction kind 28 hands a value to; every value passes.
package com.yandex.div.internal.parser;

public class JsonParsers {
    public static boolean b(Object value) {
        return true;
    }
}
