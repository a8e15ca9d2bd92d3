// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (package-private): a shown submenu's
// popup window, a (LayoutReadyListener kind 2).
package m;

import androidx.appcompat.widget.MenuPopupWindow;

public class d_2 {
    public final MenuPopupWindow a;

    public d_2(MenuPopupWindow window) {
        this.a = window;
    }
}
