// Stand-in for androidx.fragment's FragmentManagerViewModel (package-private): the retained fragments,
// by key; e drops one.
package S1;

import java.util.HashMap;

public final class H_2 {
    private final HashMap<String, o_2> retained = new HashMap<>();

    public void e(o_2 fragment) {
        retained.remove(fragment.f);
    }
}
