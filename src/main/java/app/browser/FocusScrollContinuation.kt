/*
 * Suspending action that jumps the list, without animation, to whatever index focusIndex holds
 * when it runs.
 */
package app.browser

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FocusScrollContinuation(
    private val state: LazyListState,
    private val focusIndex: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.scrollToItem(focusIndex.value)
    }
}
