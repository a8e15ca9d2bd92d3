package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A drag handle's drag end (kind 0) or cancel (1): reports the drag's Stop or Cancel to
 * [interactionSource] and, if the drag had started, calls [onDragStopped].
 */
class DragStopHandler(
    val kind: Int,
    val dragStarted: Any?,
    val dragInteraction: Any?,
    val onDragStopped: () -> Unit,
    val scope: CoroutineScope,
    val interactionSource: MutableInteractionSource?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dragInteraction as MutableState<DragInteraction.Start?>).value?.let { start ->
            scope.launch { interactionSource?.emit(if (kind == 0) DragInteraction.Stop(start) else DragInteraction.Cancel(start)) }
        }
        val started = dragStarted as MutableState<Boolean>
        if (started.value) onDragStopped()
        started.value = false
    }
}
