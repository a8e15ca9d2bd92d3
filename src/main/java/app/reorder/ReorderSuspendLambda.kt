package app.reorder

import kotlinx.coroutines.CoroutineScope

class ReorderSuspendLambda(
    val dragState: y.l_2?,
    val dragInteraction: y.b_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val source = dragState
        // Without an interaction source, nothing is emitted.
        if (source != null) {
            source.a(y.a_2(dragInteraction))
        }
    }
}
