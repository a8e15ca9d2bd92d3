// Stand-in for the Reorderable library's ReorderableLazyCollectionState (sh.calvin.reorderable; the
// members the app's lambdas read are internal or private there): the
// lazy list's first visible index (a.a()), the keys that may move (r), the dragged item's offset (e())
// and the offset the last dropped item animates back from (t_3).
package app.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

class ReorderableLazyCollectionState(
    @JvmField val a: ListPosition,
    @JvmField val r: Set<Any?>,
    private val draggingOffset: () -> Offset,
    @JvmField val t_3: Animatable<Offset, AnimationVector2D>,
) {
    fun e(): Offset = draggingOffset()

    /** Where a lazy list is scrolled to. */
    class ListPosition(private val firstVisibleIndex: () -> Int) {
        fun a(): Int = firstVisibleIndex()
    }
}
