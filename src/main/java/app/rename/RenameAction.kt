package app.rename

import android.widget.EditText
import android.widget.Toast
import app.dialogs.DialogHelper
import com.ixnora.home.R

/**
 * The rename dialog's OK: the trimmed name and extension fields make the new name, which
 * [rebuild] gets together with the [current] one. An empty field shows a toast instead.
 */
class RenameAction(
    val nameInput: EditText,
    val extInput: EditText,
    val ext: String,
    val owner: DialogHelper,
    val rebuild: (String, String) -> Unit,
    val current: String
) : () -> Unit {
    override fun invoke() {
        val name = nameInput.text.toString().trim()
        val newExt = extInput.text.toString().trim()
        if (name.isEmpty() || newExt.isEmpty()) {
            Toast.makeText(owner.activity, R.string.invalid_file_name, Toast.LENGTH_SHORT).show()
        } else {
            rebuild(current, name + newExt)
        }
    }
}
