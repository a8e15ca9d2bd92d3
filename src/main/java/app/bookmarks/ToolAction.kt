package app.bookmarks

import app.dictionary.SelectionMenuViewModel
import app.dictionary.ToolClick
import app.util.TranslationItem

/**
 * Kind 13 (the only kind made): a click on a translation tool of the selection menu, handed to
 * the menu's host through the view model's menu state.
 */
class ToolAction(private val owner: SelectionMenuViewModel, val kind: Int, private val tool: TranslationItem) : () -> Unit {
    override fun invoke() {
        owner.menuItemsState.value = ToolClick(tool)
    }
}
