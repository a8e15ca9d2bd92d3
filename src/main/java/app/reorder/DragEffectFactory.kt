/*
 * Creates a DragInteractionDisposable from the captured drag flags, stop callback, scope and
 * interaction source each time it is invoked, and ignores its argument.
 */
package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the DisposableEffect result for a drag.
 */
class DragEffectFactory(
    val kind: Int,
    val dragStarted: MutableState<Boolean>,
    val dragInteractionStart: MutableState<DragInteraction.Start?>,
    val onDragStopped: Function0<Any?>,
    val scope: CoroutineScope,
    val interactionSource: MutableInteractionSource?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val onDragStopped2 = onDragStopped
        // Kind 0 yields a variant-0 disposable, and every other kind yields variant 1, so kinds
        // above 1 behave like 1.
        return when (kind) {
            0 -> DragInteractionDisposable(0, dragStarted, dragInteractionStart, onDragStopped2, scope, interactionSource)
            else -> DragInteractionDisposable(1, dragStarted, dragInteractionStart, onDragStopped2, scope, interactionSource)
        }
    }
}
