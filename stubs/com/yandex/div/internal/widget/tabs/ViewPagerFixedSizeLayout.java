// Stand-in for DivKit's ViewPagerFixedSizeLayout (com.yandex.div, not served): a layout whose height a
// HeightCalculator works out (SwitchRunnable kind 23 asks it to lay out again).
package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPagerFixedSizeLayout extends FrameLayout {
    public ViewPagerFixedSizeLayout(Context context) {
        super(context);
    }

    /** Works out the layout's height. */
    public interface HeightCalculator {
    }
}
