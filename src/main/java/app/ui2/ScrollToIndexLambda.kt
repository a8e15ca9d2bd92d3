package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls [state] to the item at [index], in [scope]. */
class ScrollToIndexLambda(
    val index: Int,
    val kind: Int,
    val scope: CoroutineScope,
    val state: LazyListState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { RefreshCoroutine(state, index).run() }
    }
}
