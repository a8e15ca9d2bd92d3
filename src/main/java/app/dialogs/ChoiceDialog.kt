/*
 * Shows a single-choice list dialog and suspends until the user picks, then returns the chosen
 * zero-based index, e.g. 2 for the third label. A cancelled dialog returns null, and selected
 * marks the row that starts out checked.
 */
package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.util.RestartHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent

class ChoiceDialog(val context: Context, val checked: Int, val m3Flat: List<String>, val selected: Int) : KoinComponent {
    suspend fun chooseSingle(): Int? {
        return suspendCoroutine { continuation ->
            val builder = AlertDialog.Builder(context, 2131952397)
            builder.setTitle(context.resources.getString(checked))
            builder.setSingleChoiceItems(m3Flat.toTypedArray<CharSequence>(), selected) { dialog, which ->
                continuation.resume(which)
                dialog.dismiss()
            }
            // Back or a tap outside cancels: the caller gets null.
            builder.setOnCancelListener { continuation.resume(null) }
            val dialog = builder.create()
            dialog.show()
            // -2 is wrap-content, so the dialog is 300dp wide and only as tall as its list.
            dialog.window?.setLayout(RestartHelper.dpToPx(context, 300), -2)
        }
    }
}
