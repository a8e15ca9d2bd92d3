/*
 * Emits a drag Stop interaction for the given Start into the interaction source, and does nothing
 * when the source is null.
 */
package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

private suspend fun wrappedMoveCoroutine(
  onMove: MutableInteractionSource?,
  value: DragInteraction.Start,
) {
  if (onMove != null) {
    onMove.emit(DragInteraction.Stop(value))
  }
}
