// Stand-in for media3's ListenerSet.ListenerHolder (private there): a listener (a), the event flags
// collected for it (b), whether an iteration-finished event is due (c) and whether it was released (d).
package d2;

import androidx.media3.common.FlagSet;

public final class i<T> {
    public final T a;
    public final FlagSet.Builder b = new FlagSet.Builder();
    public boolean c;
    public boolean d;

    public i(T listener) {
        a = listener;
    }
}
