/*
 * Emits a Cancel for the captured Start into the interaction source, so observers stop showing the
 * drag; with a null source it does nothing.
 */
package app.reorder

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class ReorderSuspendLambda(
    val dragState: MutableInteractionSource?,
    val dragInteraction: DragInteraction.Start
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val source = dragState
        if (source != null) {
            source.emit(DragInteraction.Cancel(dragInteraction))
        }
    }
}
