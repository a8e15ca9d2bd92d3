/*
 * Handles one drag delta for the item at drag2. If that item is the one being dragged, it moves
 * the item's offset by the delta. It then picks a target offset for every other item from where
 * the dragged item now sits and animates each target that changed. It calls onMove once if any
 * target changed.
 */
package app.reorder

import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies a drag delta to the dragged item and shifts the other items whose
 * midpoints it passes over.
 */
class DragSettleLambda(
    val owner: ReorderableListState,
    val drag2: Int,
    val dragOffset: CoroutineScope,
    val state: Float
) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        val dragOffset2 = dragOffset
        val drag3 = drag2
        // Checks whether dragAmount equals drag2; deltas for any other item are dropped.
        if (derivedStateOf(ItemStateLambda(drag3, 0, owner)).value as Boolean) {
            dragOffset2.launch(block = OffsetAnimateCoroutine(owner, drag3, p1))
            val index = drag3
            val list = owner.itemOffsets
            val y = list[index].start
            val currentPos = list[index]
            val height = currentPos.start + currentPos.size
            val itemHeight = list[index].size
            val dragItem = list[index]
            // The current leading edge is the resting start plus the offset value read here.
            val currentDragY = (owner.itemAnimatables[index].value as Number).toFloat() + dragItem.start
            val itemHeightF = itemHeight.toFloat()
            val dragBottom = currentDragY + itemHeightF
            var movementIndex = 0
            val iterator = list.iterator()
            var candidateIndex = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                val collectedIndex = candidateIndex + 1
                if (candidateIndex != index) {
                    val spacing = state
                    // Example with size 100 and gap 10: the dragged item rests at 220 and is now
                    // at 150. A neighbour at 110 has its midpoint at 160, which lies in [150,
                    // 220], so its target is 110 to make room.
                    val target = if (currentDragY < y &&
                        currentDragY <= item.start + item.size / 2 &&
                        item.start + item.size / 2 <= y
                    ) {
                        spacing + itemHeightF
                    } else if (currentDragY > y &&
                        height <= item.start + item.size / 2 &&
                        item.start + item.size / 2 <= dragBottom
                    ) {
                        -(spacing + itemHeightF)
                    } else {
                        // Items outside both ranges go back to offset 0, which undoes earlier
                        // shifts when the drag reverses.
                        0f
                    }
                    // Only items whose animation target differs are restarted, so repeated deltas
                    // don't relaunch animations already heading to the right place.
                    val needs = (owner.itemAnimatables[candidateIndex].targetValue as Number).toFloat() != target
                    if (needs) {
                        val shiftedIndex = candidateIndex
                        dragOffset2.launch(block = OffsetSnapCoroutine(owner, shiftedIndex, target))
                        movementIndex = 1
                    }
                }
                candidateIndex = collectedIndex
            }
            if (movementIndex != 0) {
                owner.onMove.invoke()
            }
        }
    }
}
