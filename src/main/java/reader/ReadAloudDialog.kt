/*
 * Builds the read-aloud question as an AlertDialog, and each of its buttons invokes a
 * CallbackDispatcher created for this fragment.
 */
package reader

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.compose.CallbackDispatcher
import com.ixnora.home.R

/** Offers to read the screen aloud: the screen starts again reading aloud (CallbackDispatcher 11), or the dialog closes (12). */
class ReadAloudDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both dispatchers are created on each call to onCreateDialog and captured by the button
        // lambdas. The dialog closes after either click because AlertDialog buttons dismiss it.
        val readAloud = CallbackDispatcher(0, this, ReadAloudDialog::class.java, "readAloud", "readAloud()V", 0, 11)
        val close = CallbackDispatcher(0, this, ReadAloudDialog::class.java, "close", "close()V", 0, 12)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.read_aloud_question)
            .setPositiveButton(R.string.read_aloud) { _, _ -> readAloud() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> close() }
            .create()
    }
}
