// Stand-in for Material Components' TextInputLayout (not on the class path): a text field layout with
// its end-icon frame (e, private there), which SwitchRunnable's default kind lays out again.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout e;

    public TextInputLayout(Context context) {
        super(context);
        e = new FrameLayout(context);
        addView(e);
    }
}
