/*
 * Holds per-item state for a reorderable list: one Interval, one Float Animatable and one
 * DraggableState per item, all created in index order at construction. An item's Animatable holds
 * its displacement from its resting Interval. settleItem reads that displacement to search the
 * Intervals for a drop target. It then animates the item to the target or back to zero, and
 * reports a move through onSettle. It clears dragAmount and pendingSettle, and dragging is derived
 * from this state.
 */
package app.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

class ReorderableListState(
  itemCount: Int,
  initialDragHandleTop: Float,
  onMove: () -> Unit,
  onSettle: (Int, Int) -> Unit,
  scope: CoroutineScope,
  layoutDirection: LayoutDirection,
) {
  @JvmField val onMove: () -> Unit = onMove
  @JvmField val onSettle: (Int, Int) -> Unit = onSettle
  @JvmField val layoutDirection: LayoutDirection = layoutDirection

  /**
   * Resting start and size of each item as read by settleItem; entries begin as zero placeholders.
   */
  @JvmField val itemOffsets: MutableList<Interval> = ArrayList<Interval>(itemCount)
  @JvmField val itemAnimatables: SnapshotStateList<Animatable<Float, AnimationVector1D>> = SnapshotStateList()
  @JvmField val dragAmount: MutableState<Any?> = mutableStateOf(null)
  @JvmField val pendingSettle: MutableState<Any?> = mutableStateOf(null)
  @JvmField val dragging: State<Any?> = derivedStateOf(ReorderStateCalculation(1, this))
  @JvmField val itemSpecs: SnapshotStateList<DraggableState> = SnapshotStateList()

  init {
      var i = 0
      while (i < itemCount) {
          itemOffsets.add(Interval(0.0f, 0))
          i++
      }

      var j = 0
      while (j < itemCount) {
          itemAnimatables.add(Animatable(0.0f))
          j++
      }

      var k = 0
      while (k < itemCount) {
          // Each DraggableState is built with its own index k, plus the shared scope and initial
          // handle top.
          itemSpecs.add(DraggableState(DragSettleLambda(this, k, scope, initialDragHandleTop)))
          k++
      }
  }

  /**
   * Decides where the item at index was dropped and springs it there; dropAdjust is the spring's
   * initial velocity.
   */
  suspend fun settleItem(index: Int, dropAdjust: Float) {
    val slot = itemOffsets[index]
    val baseTop = slot.start
    val baseBottom = slot.start + slot.size
    val anim = itemAnimatables[index]
    val currentTop = baseTop + anim.value
    val currentBottom = slot.size + currentTop
    var target: Int? = null
    // An item moved upward is tested over current top to resting top, and downward over resting
    // bottom to current bottom. For example, start 100, size 50, offset 30 gives 150..180. With
    // zero offset there is no search.
    val matcher: ((Int, Interval) -> Boolean)? =
        if (currentTop < baseTop) {
            IntervalContainsPredicate(currentTop, baseTop, index, 0)
        } else if (currentTop > baseTop) {
            IntervalContainsPredicate(baseBottom, currentBottom, index, 1)
        } else {
            null
        }
    if (matcher != null) {
        // The search runs from the end or the start depending on drag direction and layout direction
        val fromEnd = if (layoutDirection == LayoutDirection.Rtl) currentTop < baseTop else currentTop > baseTop
        val range = if (fromEnd) itemOffsets.lastIndex downTo 0 else itemOffsets.indices
        // Takes the first index whose Interval satisfies the predicate in that order, or null when
        // none does.
        target = range.firstOrNull { i -> matcher(i, itemOffsets[i]) }
    }

    dragAmount.value = null
    if (target == null) {
        // With no target, the item springs back to its resting position.
        itemAnimatables[index].animateTo(0.0f, ReorderableList.springSpec, dropAdjust)
        pendingSettle.value = null
    } else {
        var delta: Float
        delta = itemOffsets[target].start - itemOffsets[index].start
        // Moving up aligns tops, and moving down aligns bottoms. For example, moving item 0..50
        // onto target 100..180 gives 180 - 50 = 130, not 100.
        if (delta > 0.0f) {
            delta = itemOffsets[target].start + itemOffsets[target].size - (itemOffsets[index].start + itemOffsets[index].size)
        }

        itemAnimatables[index].animateTo(delta, ReorderableList.springSpec, dropAdjust)
        // Runs only after animateTo returns, so a cancelled animation throws before the move is
        // reported.
        onSettle(index, target)
        pendingSettle.value = null
    }
  }
}
