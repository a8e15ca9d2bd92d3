@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import androidx.compose.ui.graphics.GraphicsLayerScope
import sh.calvin.reorderable.LazyCollectionItemInfo as ReorderableItemInfo

/** Callback on a [ReorderableLazyCollectionState]; [kind] selects the behaviour. */
class StateCallback(@JvmField val state: ReorderableLazyCollectionState, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as ReorderableItemInfo<*>
                // This is true for every item except the one at state.a.firstVisibleItemIndex().
                return item.index != state.a.firstVisibleItemIndex()
            }
            1 -> {
                val item = p1 as ReorderableItemInfo<*>
                // Beyond kind 0, the item's key must also be in state.r.
                return (item.key in state.r) && item.index != state.a.firstVisibleItemIndex()
            }
            2 -> {
                val layer = p1 as GraphicsLayerScope
                layer.translationY = state.draggingItemOffset().y; layer.translationX = state.draggingItemOffset().x
                return Unit
            }
            else -> {
                val layer = p1 as GraphicsLayerScope; val animatable = state.previousDraggingItemOffset
                layer.translationY = animatable.value.y; layer.translationX = animatable.value.x
                return Unit
            }
        }
    }
}
