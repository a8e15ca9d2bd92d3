// Stand-in for a shrunk library class (r1.b_2, not identified): TaskRunnable mode 4 hands it a number
// (h). What the library does then is not known and nothing in the app creates this branch, so the
// call is taken and ignored.
package r1;

public class b_2 {
    public void h(int value) {
    }
}
