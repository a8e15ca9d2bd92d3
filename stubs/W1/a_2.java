// Stand-in for a shrunk library holder (W1.a_2, not identified): b is the default value that
// DefaultLocalFactory kind 7 gives a composition local; it carries nothing the app reads.
package W1;

public final class a_2 {
    public static final a_2 b = new a_2();
}
