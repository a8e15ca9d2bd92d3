// Stand-in for DivKit's DivActionBinder (com.yandex.div, not served): ViewClickRouter kind 4 hands it a
// view's click through the library's own click body (a), which is not public and not known. Nothing
// in the app creates this branch, so the click is taken and ignored. LongClickHandler kind 1 hands it a
// long click (d) with the library's action body, equally unknown: the long click is left untaken.
package com.yandex.div.core.view2.divs;

import android.view.View;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

public class DivActionBinder {
    public static void a(Expression expression, BindingContext context, View view) {
    }

    public static boolean d(kotlin.jvm.functions.Function1<Object, Object> action, View view) {
        return false;
    }
}
