// Stand-in for DivKit's HeightCalculatorFactory (com.yandex.div, not served): makes a tab card's
// HeightCalculator from the container and its tab measures (SwitchDispatcher implements it).
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface HeightCalculatorFactory {
    ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup container, MeasureTabHeightFn measureTabHeight, GetTabCountFn getTabCount);

    interface MeasureTabHeightFn {
        int measureTabHeight(int position, int widthMeasureSpec);
    }

    interface GetTabCountFn {
        int getTabCount();
    }
}
