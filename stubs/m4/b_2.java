// Stand-in for a shrunk library holder (m4.b_2, not identified): a function (a) that
// DefaultLocalFactory kind 25 sets to a no-op before handing the holder out.
package m4;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    public Function0<?> a;
}
