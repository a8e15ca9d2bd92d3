// Stand-in for DivKit's BindingContext (com.yandex.div, not served): the binding a click is made in;
// it carries nothing the app reads.
package com.yandex.div.core.view2;

public class BindingContext {
}
