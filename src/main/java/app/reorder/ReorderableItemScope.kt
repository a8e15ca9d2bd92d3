package app.reorder

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The receiver of a ReorderableList item's content, for the item at [index].
 */
class ReorderableItemScope(@JvmField val state: ReorderableListState, @JvmField val index: Int) {

    /**
     * Drags this item along the row: the drag marks the item as dragged and as pending settle, its
     * deltas go to the item's DraggableState, and the release settles it with the drag's velocity.
     * Deltas are measured in root coordinates, since the item itself moves under the pointer.
     */
    fun Modifier.draggableHandle(): Modifier {
        var coordinates: LayoutCoordinates? = null
        var lastX = 0f
        val velocity = VelocityTracker()
        return onGloballyPositioned { coordinates = it }.pointerInput(state, index) {
            coroutineScope {
                detectHorizontalDragGestures(
                    onDragStart = { start ->
                        state.dragAmount.value = index
                        state.pendingSettle.value = index
                        lastX = coordinates!!.localToRoot(start).x
                        velocity.resetTracking()
                    },
                    onDragEnd = { launch { state.settleItem(index, velocity.calculateVelocity().x) } },
                    onDragCancel = { launch { state.settleItem(index, 0f) } },
                ) { change, _ ->
                    change.consume()
                    val x = coordinates!!.localToRoot(change.position).x
                    velocity.addPosition(change.uptimeMillis, Offset(x, 0f))
                    state.itemSpecs[index].dispatchRawDelta(x - lastX)
                    lastX = x
                }
            }
        }
    }
}
