/*
 * On each global positioning callback, writes the window coordinates of the node's top-left corner
 * into the shared state inside holder.
 */
package app.browser

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

class PositionTracker(
    val holder: Ref.ObjectRef<MutableState<Offset>>,
    val variant: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Both branches store the same value, so variant does not change the result.
        when (variant) {
            0 -> holder.element.value = coordinates.localToWindow(Offset.Zero)
            else -> holder.element.value = coordinates.localToWindow(Offset.Zero)
        }
    }
}
