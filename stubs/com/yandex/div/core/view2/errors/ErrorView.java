// Stand-in for DivKit's ErrorView (com.yandex.div, not served): ViewClickListener hands it a view's click
// through the library's own click body (a), which is not public and not known. Nothing in the app
// creates this branch, so the click is taken and ignored.
package com.yandex.div.core.view2.errors;

import android.view.View;

public class ErrorView {
    public static void a(ErrorView target, View view) {
    }
}
