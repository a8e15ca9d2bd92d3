package app.reorder

import kotlinx.coroutines.CoroutineScope

/**
 * Animates an item's offset to the given target with the list's spring.
 */
class OffsetSnapCoroutine(
    val owner: ReorderableListState,
    val index: Int,
    val target: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val animatable = owner.itemAnimatables[index]
        // A newer animateTo on the same Animatable cancels this one, so the latest target wins.
        animatable.animateTo(target, ReorderableList.springSpec)
    }
}
