// Stand-in for the shrunk holder e8.n_2, as R8 merged it: androidx.activity's
// ActivityResultContract.SynchronousResult as ActionRunnable mode 2 reads it (its value, c), and the
// spline-based fling decay spec that ProviderLambda kind 12 builds from the density.
package e8;

public class n_2<T> {
    public final T c;

    public n_2(T value) {
        this.c = value;
    }
}
