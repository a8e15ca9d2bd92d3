package app.dictionary

internal class StateCallback(
    private val owner: ViewModelLinguistRuntime,
    private val kind: Int,
) : () -> Unit {
    /**
     * Kind selects the menu state to set; 3 dismisses instead, and values outside 0 to 7 set
     * MenuItemsStale.
     */
    override fun invoke() {
        when (kind) {
            0 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsIdle
            1 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsLoading
            2 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsEmpty
            3 -> owner.dismiss()
            // Menu items are read from settings on each call, not when the callback is built.
            4 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsReady(items = owner.settings.menuItems())
            5 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsCleared
            6 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsRefreshing
            7 -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsFailed
            else -> owner.menuItemsState.value =
                SelectionMenuUiState.MenuItemsStale
        }
    }
}
