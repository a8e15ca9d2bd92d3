/*
 * Renders one row of a lazy list from the item at the given index in itemsState. The toggle tap
 * scrolls through ScrollToIndexLambda using the shared scope and scrollState. Text taps are bound
 * to resultHandler and title taps to entryHandler, each with the item.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.BoundActionLambda
import app.dictionary.GptQueryViewModel as DictionaryEntryHandler
import com.ixnora.home.database.ChatGptQuery as ListItemData
import kotlinx.coroutines.CoroutineScope

class ItemRenderer(
    private val scrollState: LazyListState,
    private val itemsState: State<List<ListItemData>>,
    private val listState: MutableIntState,
    private val resultHandler: GptQueryResultHandler,
    private val scope: CoroutineScope,
    private val entryHandler: DictionaryEntryHandler
) {
    @androidx.compose.runtime.Composable
    fun Item(itemScope: LazyItemScope, index: Int) {
        // index must fall within the current list, otherwise this throws.
        val item = itemsState.value[index]
        // listState holds a single index, so at most one row is expanded; for example, a value of
        // 2 expands only the row at index 2.
        ListItemRow(
            modifier = Modifier.padding(10.dp),
            item = item,
            isExpanded = listState.intValue == index,
            onToggle = ScrollToIndexLambda(index, 1, scope, scrollState),
            onText = BoundActionLambda(resultHandler, 16, item),
            onTitle = BoundActionLambda(entryHandler, 17, item),
        )

        // No divider after the last entry
        if (index < itemsState.value.lastIndex) {
            Divider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                thickness = 8.dp,
            )
        }
    }
}
