package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browser.BrowserTab
import app.data.Highlight
import app.reorder.ActionCallback
import com.ixnora.home.R
import io.github.edsuns.adfilter.Filter
import io.github.edsuns.adfilter.FilterViewModel

/** Takes the text a prompt submitted (InputTask). */
fun interface TextInputHandler {
    suspend fun onTextInput(text: String)
}

/** Takes a click on a highlight of the list (HighlightListLambda). */
fun interface HighlightHandler {
    fun onHighlightClick(highlight: Highlight)
}

/** The highlights list's header: the article's name (kind 1). */
fun HeaderLambda(articleName: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    Text(articleName.value?.toString().orEmpty(), Modifier.padding(8.dp), style = if (kind == 1) MaterialTheme.typography.h6 else MaterialTheme.typography.body1)
}

/** One row per highlight of [highlights]: its passage, which [handler] takes when tapped. */
fun HighlightListLambda(handler: HighlightHandler, highlights: MutableState<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val highlight = (highlights.value as List<*>)[index] as Highlight
    Text(highlight.content, Modifier.fillMaxWidth().clickable { handler.onHighlightClick(highlight) }.padding(8.dp))
}

/**
 * A row of a list ([Content] for the item at an index). Kind 0: an ad-block filter of [items] with its
 * switch, which [viewModel] turns on or off, and a delete button ([first]). Kind 1: a tab of the album
 * grid ([items] of BrowserTab), opened by a tap ([second]) and closed by its button ([first]).
 */
class ListItemLambda(private val items: List<*>, private val first: Function1<*, *>, private val second: Any?, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        if (kind == 0) {
            val filter = item as Filter
            val checked = remember(filter.id) { mutableStateOf(filter.isEnabled) }
            val onToggle: (Filter, Boolean) -> Unit = { f, on -> (second as FilterViewModel).setFilterEnabled(f.id, on) }
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                Text(filter.name, Modifier.weight(1f))
                Switch(checked.value, onCheckedChange = { ActionCallback(checked, onToggle, filter, 1).invoke(it) })
                TextButton(onClick = { (first as (Filter) -> Any?).invoke(filter) }) { Text(stringResource(R.string.adblock_delete)) }
            }
        } else {
            val tab = item as BrowserTab
            Row(Modifier.fillMaxWidth().clickable { (second as (Any?) -> Any?).invoke(tab) }.padding(8.dp)) {
                Text(tab.title, Modifier.weight(1f))
                TextButton(onClick = { (first as (Any?) -> Any?).invoke(tab) }) { Text("×") }
            }
        }
    }
}
