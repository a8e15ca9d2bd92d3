/*
 * Zero-argument lambda with three behaviours. Kinds 0 and 1 answer whether the list state's
 * dragAmount or pendingSettle value equals drag, for use in derivedStateOf. The menu form posts a
 * click to the view model.
 */
package app.reorder

import app.dictionary.MenuItemClick
import app.dictionary.SelectionMenuViewModel

class ItemStateLambda : Function0<Any?> {
    val kind: Int
    val drag: Int
    val state: Any

    constructor(drag: Int, kind: Int, state: ReorderableListState) {
        this.kind = kind
        this.drag = drag
        this.state = state
    }

    constructor(state: SelectionMenuViewModel, drag: Int) {
        // Kind 2 routes invoke to the branch that sets menuItemsState.
        this.kind = 2
        this.state = state
        this.drag = drag
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return (state as ReorderableListState).dragAmount.value as Int? == drag
            1 -> return (state as ReorderableListState).pendingSettle.value as Int? == drag
            else -> {
                val click = MenuItemClick(drag)
                val viewModel = state as SelectionMenuViewModel
                viewModel.menuItemsState.value = click
                return Unit
            }
        }
    }
}
