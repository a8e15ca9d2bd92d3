// Stand-in for a shrunk library class (h4.a_2, not identified): a fresh one is DefaultLocalFactory
// kind 15's default; it carries nothing the app reads.
package h4;

public final class a_2 {
}
