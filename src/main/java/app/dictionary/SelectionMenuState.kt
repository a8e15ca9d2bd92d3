package app.dictionary

import app.util.TranslationItem

/**
 * What the text-selection menu hands to its host through SelectionMenuViewModel.menuItemsState:
 * Hidden after a dismissal, one state per menu command (StateCallback, kinds 0 to 8), and the
 * clicks below.
 */
sealed class SelectionMenuState {
    object Hidden : SelectionMenuState()
    object MenuItemsIdle : SelectionMenuState()
    object MenuItemsLoading : SelectionMenuState()
    object MenuItemsEmpty : SelectionMenuState()
    class MenuItemsReady(val items: List<TranslationItem>) : SelectionMenuState()
    object MenuItemsCleared : SelectionMenuState()
    object MenuItemsRefreshing : SelectionMenuState()
    object MenuItemsFailed : SelectionMenuState()
    object MenuItemsStale : SelectionMenuState()
}

// The clicks are plain classes, not data classes: a state flow drops a value equal to the one it
// holds, so two clicks on the same item must be two distinct values.

/** A click on the configured menu item at index. */
class MenuItemClick(val index: Int) : SelectionMenuState()

/** A click on a translation tool of the menu. */
class ToolClick(val tool: TranslationItem) : SelectionMenuState()

/** A colour picked in the highlight dialog for the selection. */
class HighlightClick(val color: Int) : SelectionMenuState()
