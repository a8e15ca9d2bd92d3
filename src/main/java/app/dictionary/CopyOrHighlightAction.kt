/*
 * Menu callback that, for kind 0, copies the selected text and dismisses the menu; for any other
 * kind it hides the menu and opens a highlight dialog at the anchor point.
 */
package app.dictionary

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.clipboard.Clipboard
import app.highlight.HighlightColorAction

class CopyOrHighlightAction(private val owner: SelectionMenuViewModel, val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Literal backslash-n pairs become real newlines before copying.
                Clipboard.copy(context, owner.selectedTextFlow.value.replace("\\n", "\n"))
                owner.dismiss()
            }

            else -> {
                owner.visibilityState.value = false
                app.browser.HighlightDialog(owner.anchorFlow.value, HighlightColorAction(2, owner), MenuCommand(owner, 3))
                    .show((context as FragmentActivity).supportFragmentManager, "highlight")
            }
        }
    }
}
