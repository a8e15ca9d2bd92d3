// Stand-in for Material Components' PasswordToggleEndIconDelegate (package-private in
// com.google.android.material.textfield): f is the password field whose masking the icon toggles
// (ViewClickListener kind 12), q() refreshes the end icon, of which the stand-in has none.
package x5;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    public void q() {
    }
}
