/*
 * One callable with two roles, fixed by which constructor ran. Kind 0 fills a lazy grid with one
 * MenuGridItemContent per item, and kind 1 flips a boolean state and passes the new value to a
 * callback. The fields are typed Any and cast back in invoke, so each must hold the type its
 * constructor set.
 */
package app.bookmarks

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ActionHandler

class MenuGridItems : (Any?) -> Unit {

    val kind: Int
    val flag: Boolean
    val items: Any
    val state: Any

    constructor(items: State<List<Any?>>, flag: Boolean, state: ActionHandler) {
        this.kind = 0
        this.items = items
        this.flag = flag
        this.state = state
    }

    constructor(flag: Boolean, items: (Boolean) -> Unit, state: MutableState<Boolean>) {
        this.kind = 1
        this.flag = flag
        this.items = items
        this.state = state
    }

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as LazyGridScope

                // The list is read at call time, so the item count follows the current state
                // value.
                val items = (this.items as State<List<Any?>>).value
                val state = state as ActionHandler
                param.items(items.size) { index ->
                    MenuGridItemContent(items, flag, state, index)
                }
            }
            else -> {
                // The Boolean argument is cast but not otherwise used, and the flip happens only
                // when flag is true.
                param as Boolean
                if (flag) {
                    val state = state as MutableState<Boolean>
                    state.value = !state.value
                    (items as (Boolean) -> Unit)(state.value)
                }
            }
        }
    }
}
