// Stand-in for DivKit's DivTabsBinder (DivKit is not served): only the static helper through which
// a tabbed card's input hands out its tabs.
package com.yandex.div.core.view2.divs.tabs;

import java.util.ArrayList;
import java.util.List;

public final class DivTabsBinder {
    private DivTabsBinder() {
    }

    /** The tabs of a tabbed card: the list the card was bound with. */
    public static List<?> a(ArrayList<?> tabs) {
        return tabs;
    }
}
