// Stand-in for androidx.fragment's Fragment as the fragment store (MultiHolder kind 4) reads it; the real
// fields are package-private. f is the fragment's unique key (mWho), l its added flag, B its retain flag,
// u its child fragment manager.
package S1;

import app.util.MultiHolder;

import java.util.UUID;

public class o_2 {
    public String f = UUID.randomUUID().toString();
    public boolean l;
    public boolean B;
    public final Manager u = new Manager();

    /** The child fragment manager: c is its fragment store. */
    public static final class Manager {
        public final MultiHolder c = new MultiHolder(4);
    }
}
