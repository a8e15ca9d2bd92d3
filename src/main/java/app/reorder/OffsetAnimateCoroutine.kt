package app.reorder

import kotlinx.coroutines.CoroutineScope

/**
 * Moves the dragged item's offset by the drag delta without animation.
 */
class OffsetAnimateCoroutine(
    val owner: ReorderableListState,
    val index: Int,
    val delta: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val animatable = owner.itemAnimatables[index]
        // Reads the value when the coroutine runs, so successive deltas add up.
        animatable.snapTo((owner.itemAnimatables[index].value as Number).toFloat() + delta)
    }
}
