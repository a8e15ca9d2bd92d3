/*
 * Supplies the lazy list content for the query list. It emits one item per entry in gptQueries,
 * and every item is drawn by a single ItemRenderer that shares the list state, queries, expand
 * index, renderer, scope and view model.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnora.home.database.ChatGptQuery
import kotlinx.coroutines.CoroutineScope

class QueryListBuilder(private val listState: LazyListState, private val gptQueries: MutableState<List<ChatGptQuery>>, private val forceExpandIndex: MutableIntState, private val queryRenderer: GptQueryResultHandler, private val coroutineScope: CoroutineScope, private val queryViewModel: app.dictionary.GptQueryViewModel) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The count is read from the state each time this runs, and an empty list emits no items.
        val size = (gptQueries.value as List<*>).size
        val itemRenderer = ItemRenderer(listState, gptQueries, forceExpandIndex, queryRenderer, coroutineScope, queryViewModel)
        listScope.items(size) { index -> itemRenderer.Item(this, index) }
    }
}
