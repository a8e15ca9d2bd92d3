// Stand-in for appcompat's StandardMenuPopup (package-private), as LayoutReadyListener's last kind reads
// it: i its popup window, n the anchor view; it shows and dismisses with its window.
package m;

import android.view.View;
import androidx.appcompat.widget.MenuPopupWindow;

public class C_2 {
    public final MenuPopupWindow i;
    public View n;

    public C_2(MenuPopupWindow window) {
        this.i = window;
    }

    public boolean isShowing() {
        return i.isShowing();
    }

    public void dismiss() {
        i.dismiss();
    }
}
