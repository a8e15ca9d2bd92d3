// Stand-in for a shrunk holder that R8 merged from several library classes (e8.n_2): as ActionRunnable
// mode 2 reads it, androidx.activity's synchronous result (c, its value); as SwitchDispatcher kind 10
// builds it, media3's default TS payload reader factory settings (flags, closed-caption formats).
package e8;

import java.util.List;

public class n_2<T> {
    public final int a;
    public final List<?> b;
    public final T c;

    public n_2(T value) {
        this.a = 0;
        this.b = null;
        this.c = value;
    }

    public n_2(int flags, List<?> formats) {
        this.a = flags;
        this.b = formats;
        this.c = null;
    }
}
