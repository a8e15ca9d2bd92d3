/*
 * Installs drag-gesture detection on a pointer input scope, but only when enabled, and routes the
 * start, end and cancel callbacks to handler objects that share the same touch, scroll, scope and
 * interaction-source arguments. End and cancel use the same handler type and differ only in their
 * first argument, 0 or 1.
 */
package app.reorder

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

private suspend fun PointerInputScope.dragGestureCoroutine(
  enabled: Boolean,
  onDrag: (PointerInputChange, Offset) -> Unit,
  touchX: Any?,
  scrollOffsetProvider: Any?,
  scope: CoroutineScope,
  firstTouchY: MutableInteractionSource?,
  secondTouchY: Any?,
  onDragEnd: () -> Unit,
) {
  // When disabled, no detector is installed and the function returns at once.
  if (enabled) {
    detectDragGestures(
      onDragStart = DragStartHandler(touchX, scrollOffsetProvider, scope, firstTouchY, secondTouchY, 0),
      onDragEnd = DragStopHandler(0, secondTouchY, scrollOffsetProvider, onDragEnd, scope, firstTouchY),
      onDragCancel = DragStopHandler(1, secondTouchY, scrollOffsetProvider, onDragEnd, scope, firstTouchY),
      onDrag = onDrag,
    )
  }
}
