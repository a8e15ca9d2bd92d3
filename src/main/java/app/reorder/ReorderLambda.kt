/*
 * One-argument lambda whose kind picks the job. Kind 0 records an item's measured position and
 * width into the list state, and kind 1 applies the item's animated offset as horizontal
 * translation. The collection form inserts its items into a given list.
 */
package app.reorder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates

class ReorderLambda : Function1<Any?, Any?> {
    val kind: Int
    val captured: Any?
    val index: Int

    constructor(index: Int, kind: Int, state: ReorderableListState) {
        this.kind = kind
        this.captured = state
        this.index = index
    }

    constructor(index: Int, items: Collection<*>) {
        this.kind = 2
        this.index = index
        this.captured = items
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = p as LayoutCoordinates
                val state = captured as ReorderableListState
                // With no parent, the x position falls back to 0.
                val parent = coordinates.parentLayoutCoordinates
                // Horizontal position within the parent and the item's width
                val pressPos = Interval(
                    (if (parent != null) parent.localPositionOf(coordinates, Offset.Zero) else Offset.Zero).x,
                    (coordinates.size.packedValue shr 32).toInt()
                )
                // Replaces this item's slot with the latest measurement; the width comes from the
                // upper 32 bits of the packed size.
                state.itemOffsets[index] = pressPos
                return Unit
            }
            1 -> {
                val layer = p as GraphicsLayerScope
                val state = captured as ReorderableListState
                val offset = state.itemAnimatables[index].value as Number
                // Reading the value inside the graphics layer lets offset changes redraw without
                // recomposing.
                layer.translationX = offset.toFloat()
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val target = p as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                val inserted = captured as Collection<Any?>
                // Returns the Boolean from addAll; an index beyond the target's size throws.
                return target.addAll(index, inserted)
            }
        }
    }
}
