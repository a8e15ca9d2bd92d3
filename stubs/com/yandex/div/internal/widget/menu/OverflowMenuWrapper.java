// Stand-in for DivKit's OverflowMenuWrapper (com.yandex.div, not served): ViewClickListener hands it a view's click
// through the library's own click body (a), which is not public and not known. Nothing in the app
// creates this branch, so the click is taken and ignored.
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {
    public static void a(OverflowMenuWrapper target, View view) {
    }
}
