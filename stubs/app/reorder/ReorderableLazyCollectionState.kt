// Stand-in for the Reorderable library's ReorderableLazyCollectionState (sh.calvin.reorderable; the
// members the app's lambdas read are internal or private there): the
// lazy collection's first visible index (a.a()) and layout info (a.b()), the keys that may move (r),
// the dragged item's key (k), layout info (d()) and offset (e()), the orientation (f()) and the
// offset the last dropped item animates back from (t_3), and whether an item should move for the
// dragged one's rectangle (i, ActionCallback kind 0).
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
    private val draggingOffset: () -> Offset,
    @JvmField val t_3: Animatable<Offset, AnimationVector2D>,
    @JvmField val k: MutableState<Any?>,
    private val orientation: Orientation,
    @JvmField val i: (Rect, Rect) -> Boolean = { dragging, item -> dragging.overlaps(item) },
) {
    fun e(): Offset = draggingOffset()

    /** The visible item whose key is the dragged one's, if any. */
    fun d(): LazyGridItemInfo? = k.value?.let { key -> a.b().visibleItemsInfo.firstOrNull { it.key == key } }

    fun f(): Orientation = orientation

    /** The lazy grid (the library wraps its layout info in its own): where it is scrolled to and its layout. */
    class ListPosition(private val state: LazyGridState) {
        fun a(): Int = state.firstVisibleItemIndex

        fun b(): LazyGridLayoutInfo = state.layoutInfo
    }
}
