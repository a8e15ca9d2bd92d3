// Stand-in for DivKit's DivActionBinder (com.yandex.div, not served): ViewClickRouter kind 4 hands it a
// view's click through the library's own click body (a), which is not public and not known. Nothing
// in the app creates this branch, so the click is taken and ignored.
package com.yandex.div.core.view2.divs;

import android.view.View;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

public class DivActionBinder {
    public static void a(Expression expression, BindingContext context, View view) {
    }
}
