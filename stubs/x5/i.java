// Stand-in for Material Components' DropdownMenuEndIconDelegate (package-private in
// com.google.android.material.textfield): u() is its end-icon click (ViewClickListener kind 11). It
// holds no drop-down here; nothing in the app creates that branch.
package x5;

public class i {
    public void u() {
    }
}
