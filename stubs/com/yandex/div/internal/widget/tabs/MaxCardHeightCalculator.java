// Stand-in for DivKit's MaxCardHeightCalculator (com.yandex.div, not served): a tab card's height is
// the tallest tab's height (SwitchDispatcher builds it; nothing measures with it here).
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public class MaxCardHeightCalculator implements ViewPagerFixedSizeLayout.HeightCalculator {
    final ViewGroup container;
    final HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight;
    final HeightCalculatorFactory.GetTabCountFn getTabCount;

    public MaxCardHeightCalculator(ViewGroup container, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight, HeightCalculatorFactory.GetTabCountFn getTabCount) {
        this.container = container;
        this.measureTabHeight = measureTabHeight;
        this.getTabCount = getTabCount;
    }
}
