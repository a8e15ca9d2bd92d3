/*
 * Runs the same clean-up as DragStopHandler when a drag handle is disposed; kind is not read here.
 */
package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A drag handle leaving the composition mid-drag: the drag's Start is cancelled on
 * [interactionSource] and [onDragStopped] runs.
 */
class DragInteractionDisposable(
    val kind: Int,
    val dragStarted: MutableState<Boolean>,
    val dragInteraction: MutableState<DragInteraction.Start?>,
    val onDragStopped: Function0<Any?>,
    val scope: CoroutineScope,
    val interactionSource: MutableInteractionSource?,
) : DisposableEffectResult {
    override fun dispose() {
        // A Start exists only if DragStartHandler recorded one. Its cancel is launched in a new
        // coroutine in scope, so dispose does not suspend.
        dragInteraction.value?.let { scope.launch(block = ReorderSuspendLambda(interactionSource, it)) }
        // onDragStopped runs only for a drag that started. The flag then resets, so a later stop
        // or dispose cannot call it again.
        if (dragStarted.value) onDragStopped()
        dragStarted.value = false
    }
}
