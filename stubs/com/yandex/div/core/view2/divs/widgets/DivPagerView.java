// Stand-in for DivKit's DivPagerView (DivKit is not served): only the callback type that pager
// listeners implement.
package com.yandex.div.core.view2.divs.widgets;

public class DivPagerView {
    /** Told when the pager's items change. */
    public interface OnItemsUpdatedCallback {
    }
}
