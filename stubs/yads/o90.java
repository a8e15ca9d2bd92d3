// Stand-in for an internal class of the Yandex Mobile Ads SDK (shrunk name yads.o90, not served): the
// SDK's dialog click handler, whose body is not known; it takes the click and ignores it.
package yads;

import android.content.DialogInterface;

public final class o90 {
    public static void a(n90 owner, DialogInterface dialog, int which) {
    }
}
