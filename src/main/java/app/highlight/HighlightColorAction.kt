package app.highlight

import app.dictionary.HighlightClick
import app.dictionary.SelectionMenuViewModel

/**
 * Kind 2 (the only kind made): the colour picked in the highlight dialog of the selection
 * menu, handed to the menu's host (which marks the text) through the view model's menu state.
 */
class HighlightColorAction(val kind: Int, private val owner: SelectionMenuViewModel) : (Int) -> Unit {
    override fun invoke(color: Int) {
        owner.menuItemsState.value = HighlightClick(color)
    }
}
