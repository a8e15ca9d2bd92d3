// Stand-in for DivKit's BaseDivTabbedCardUi (DivKit is not served): only the input type that hands
// a tabbed card its tabs.
package com.yandex.div.internal.widget.tabs;

import java.util.List;

public class BaseDivTabbedCardUi {
    /** What a tabbed card shows: its tabs. */
    public interface Input {
        List<?> getTabs();
    }
}
