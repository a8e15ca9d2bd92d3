// Stand-in for DivKit's Expression (com.yandex.div, not served): a div value expression; it carries
// nothing the app reads.
package com.yandex.div.json.expressions;

public class Expression {
}
