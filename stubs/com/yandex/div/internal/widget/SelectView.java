// Stand-in for DivKit's SelectView (com.yandex.div, not served): ViewClickListener hands it a view's click
// through the library's own click body (e), which is not public and not known. Nothing in the app
// creates this branch, so the click is taken and ignored.
package com.yandex.div.internal.widget;

import android.view.View;

public class SelectView {
    public static void e(SelectView target, View view) {
    }
}
