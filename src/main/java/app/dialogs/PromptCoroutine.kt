/*
 * Asks for a new folder name, adds that folder through the repository, then reloads the
 * parent-folder spinner with the name so the new folder comes up selected. Cancelling the prompt
 * ends the coroutine with no changes.
 */
package app.dialogs

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.BrowserRepository
import app.data.BookmarkFormBinding
import app.editor.RenderContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PromptCoroutine(val owner: RenderContext, val binding: BookmarkFormBinding) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialogs = owner.dialogs as DialogHelper
        val result = dialogs.promptText(2131886271, 2131886272, "") ?: return
        val m = owner.repository as BrowserRepository
        m.addFolder(result, 0)
        val activity = owner.activity as Activity
        (activity as LifecycleOwner).lifecycleScope.launch(block = BookmarkSpinnerCoroutine(owner, binding, result))
    }
}
