// Stand-in for DivKit's SwitchView (com.yandex.div, not served): ViewClickListener hands it a view's click
// through the library's own click body (a), which is not public and not known. Nothing in the app
// creates this branch, so the click is taken and ignored.
package com.yandex.div.internal.widget;

import android.view.View;

public class SwitchView {
    public static void a(SwitchView target, View view) {
    }
}
