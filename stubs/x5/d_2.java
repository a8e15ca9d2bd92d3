// Stand-in for Material Components' ClearTextEndIconDelegate (package-private in
// com.google.android.material.textfield): i is the text field whose text the clear icon empties
// (ViewClickListener kind 10), q() refreshes the end icon, of which the stand-in has none.
package x5;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
