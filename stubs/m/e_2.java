// Stand-in for appcompat's CascadingMenuPopup (package-private), as LayoutReadyListener kind 2 reads it:
// i the shown submenus (m.d_2), p the anchor view; it shows while its first submenu window shows, and
// dismissing it dismisses every submenu window.
package m;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<d_2> i = new ArrayList<>();
    public View p;

    public boolean isShowing() {
        return !i.isEmpty() && i.get(0).a.isShowing();
    }

    public void dismiss() {
        for (d_2 info : new ArrayList<>(i)) info.a.dismiss();
        i.clear();
    }
}
