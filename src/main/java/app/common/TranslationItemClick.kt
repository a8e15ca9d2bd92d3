package app.common

import app.dictionary.MenuItemClick
import app.dictionary.SelectionMenuViewModel

/**
 * A click on the configured selection-menu item at index: hands the click to the menu's host
 * through the view model's menu state (the same as ItemStateLambda's kind 2).
 */
class TranslationItemClick(private val owner: SelectionMenuViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        owner.menuItemsState.value = MenuItemClick(index)
    }
}
