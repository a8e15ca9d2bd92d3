/*
 * Click listener whose three untyped fields change meaning with kind. For kind 0 they hold the
 * render context, a lifecycle scope and the bookmark form binding, and a click launches the
 * folder-name prompt. For any other kind they hold an open callback, a saved link item and the
 * dialog that lists it.
 */
package app.dialogs

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import app.data.BookmarkFormBinding
import app.editor.RenderContext
import app.files.LinkItem
import kotlinx.coroutines.launch

class FileClickListener(
    val owner: Any,
    val item: Any,
    val dialog: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 asks for a new folder name; other kinds open the picked file.
            0 -> {
                val context = owner as RenderContext
                val scope = item as LifecycleCoroutineScope
                val binding = dialog as BookmarkFormBinding
                scope.launch(block = PromptCoroutine(context, binding))
            }
            else -> {
                val open = owner as (Uri) -> kotlin.Unit
                val entry = item as LinkItem
                val shown = dialog as AlertDialog
                open(Uri.parse(entry.uri))
                // The dialog closes only after the callback returns, so an exception in the
                // callback leaves it open.
                shown.dismiss()
            }
        }
    }
}
