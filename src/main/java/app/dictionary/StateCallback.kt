/*
 * Sets a SelectionMenuViewModel's menu state from a kind number fixed at construction, or
 * dismisses the menu when the kind is 3.
 */
package app.dictionary

// SelectionMenuViewModel and CopyOrHighlightAction build this callback as MenuCommand.
internal typealias MenuCommand = StateCallback

internal class StateCallback(
    private val owner: SelectionMenuViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 7 map to fixed states; any other value, negatives included, gives
        // MenuItemsStale.
        when (kind) {
            0 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsIdle
            1 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsLoading
            2 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsEmpty
            3 -> owner.dismiss()
            // Items are read from settings when the callback is invoked, not when it is built.
            4 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsReady(items = owner.settings.items)
            5 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsCleared
            6 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsRefreshing
            7 -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsFailed
            else -> owner.menuItemsState.value =
                SelectionMenuState.MenuItemsStale
        }
    }
}
