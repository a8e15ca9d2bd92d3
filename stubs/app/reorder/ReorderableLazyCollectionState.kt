// Stand-in for the Reorderable library's ReorderableLazyCollectionState (sh.calvin.reorderable; the
// members the app's lambdas read are internal or private there): the lazy collection's first
// visible index and layout info (a.b()), the keys that may move (r), the dragged item's key (k),
// layout info (d()) and offset, the orientation, the offset the last dropped item animates back
// from, and whether an item should move for the dragged one's rectangle (ActionCallback kind 0).
package app.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

class ReorderableLazyCollectionState(
    @JvmField val a: ListPosition,
    @JvmField val r: Set<Any?>,
    @JvmField val draggingItemOffset: () -> Offset,
    @JvmField val previousDraggingItemOffset: Animatable<Offset, AnimationVector2D>,
    @JvmField val k: MutableState<Any?>,
    @JvmField val orientation: Orientation,
    @JvmField val shouldItemMove: (Rect, Rect) -> Boolean = { dragging, item -> dragging.overlaps(item) },
) {
    /** The visible item whose key is the dragged one's, if any. */
    fun d(): LazyGridItemInfo? = k.value?.let { key -> a.b().visibleItemsInfo.firstOrNull { it.key == key } }

    /** The lazy grid (the library wraps its layout info in its own): where it is scrolled to and its layout. */
    class ListPosition(private val state: LazyGridState) {
        fun firstVisibleItemIndex(): Int = state.firstVisibleItemIndex

        fun b(): LazyGridLayoutInfo = state.layoutInfo
    }
}
