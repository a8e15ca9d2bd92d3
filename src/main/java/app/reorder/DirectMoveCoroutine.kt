/*
 * Re-emits the given drag Start interaction unchanged into the interaction source, and skips the
 * emit when the source is null.
 */
package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

private suspend fun directMoveCoroutine(
  onMove: MutableInteractionSource?,
  value: DragInteraction.Start,
) {
  if (onMove != null) {
    onMove.emit(value)
  }
}
