// Stand-in for DivKit's PagerIndicatorView (DivKit is not served): a view whose static helper
// resets it after the pager's items change.
package com.yandex.div.internal.widget.indicator;

import android.content.Context;
import android.view.View;

public class PagerIndicatorView extends View {
    public PagerIndicatorView(Context context) {
        super(context);
    }

    /** Measures and draws the indicator again, for the pager's new items. */
    public static void a(PagerIndicatorView view) {
        view.requestLayout();
        view.invalidate();
    }
}
