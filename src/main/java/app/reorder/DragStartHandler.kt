package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A drag handle's drag start: marks the drag started ([dragStarted]), reports a new
 * DragInteraction.Start (kept in [dragInteraction]) to [interactionSource], then calls
 * [onDragStarted] with the touch position.
 */
class DragStartHandler(
    val onDragStarted: Any?,
    val dragInteraction: Any?,
    val scope: CoroutineScope,
    val interactionSource: MutableInteractionSource?,
    val dragStarted: Any?,
    val kind: Int,
) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Offset) {
        (dragStarted as MutableState<Boolean>).value = true
        val start = DragInteraction.Start()
        (dragInteraction as MutableState<DragInteraction.Start?>).value = start
        scope.launch { interactionSource?.emit(start) }
        (onDragStarted as (Offset) -> Unit)(offset)
    }
}
