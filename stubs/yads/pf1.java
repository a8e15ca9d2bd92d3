// Stand-in for an internal notifier of the Yandex Mobile Ads SDK (shrunk name yads.pf1, not served):
// ActionRunnable mode 1 hands it a listener set, an index and a yads.mf1. What the SDK does then is not
// known and nothing in the app creates this branch, so the call is taken and ignored.
package yads;

import java.util.concurrent.CopyOnWriteArraySet;

public class pf1 {
    public static void a(CopyOnWriteArraySet<?> listeners, int index, mf1 value) {
    }
}
