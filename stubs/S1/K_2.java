// Stand-in for androidx.fragment's FragmentStateManager (package-private): c is the fragment it manages.
package S1;

public final class K_2 {
    public final o_2 c;

    public K_2(o_2 fragment) {
        this.c = fragment;
    }
}
