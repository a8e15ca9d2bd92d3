// Stand-in for androidx.activity's synchronous activity result (shrunk e8.n_2, private there) as
// ActionRunnable mode 2 reads it: its value (c).
package e8;

public class n_2<T> {
    public final T c;

    public n_2(T value) {
        this.c = value;
    }
}
