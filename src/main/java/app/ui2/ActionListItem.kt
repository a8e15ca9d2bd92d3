/*
 * Renders one row of a lazy list in one of two forms, chosen by which public constructor built the
 * instance. Built with a route store, it shows the article at the index through ArticleItem, wired
 * to the action callback and to removal from the dictionary view model, with a divider under every
 * row but the last. Built with action entries, it shows an icon for the entry's effective mode,
 * its title, an optional prompt caption and a delete button, and a row click reports the index.
 * Both forms read the list state while composing, so the index must lie within the current list.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpt.ActionItem as ActionEntry
import gpt.ActionKind as ActionMode
import app.viewmodel.HighlightViewModel as DictionaryViewModel
import androidx.navigation.NavHostController as RouteStore
import app.data.Article as ArticleModel
import com.ixnora.home.R

/**
 * Holds both field groups; each public constructor fills one group and leaves the other null, so a
 * non-null routeStore marks article mode and the !! reads below rely on that pairing.
 */
class ActionListItem private constructor(
    private val items: State<List<ActionEntry>>?,
    private val mode: ActionMode?,
    private val onSelect: ((Int) -> Unit)?,
    private val onRemove: ((ActionEntry) -> Unit)?,
    private val articles: State<List<ArticleModel>>?,
    private val routeStore: RouteStore?,
    private val actions: ArticleActions?,
    private val dictViewModel: DictionaryViewModel?
) {

    constructor(
        items: State<List<ActionEntry>>,
        mode: ActionMode,
        onSelect: (Int) -> Unit,
        onRemove: (ActionEntry) -> Unit
    ) : this(items, mode, onSelect, onRemove, null, null, null, null)

    constructor(
        routeStore: RouteStore,
        items: State<List<ArticleModel>>,
        actions: ArticleActions,
        dictViewModel: DictionaryViewModel
    ) : this(null, null, null, null, items, routeStore, actions, dictViewModel)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        this.routeStore?.let { store ->
            val art = articles!!.value[index]
            ArticleItem(
                Modifier.padding(vertical = 10.dp),
                store,
                art,
                { actions!!(art) },
                { dictViewModel!!.remove(art) }
            )
            // lastIndex is size minus one, so with three articles dividers follow indexes 0 and 1
            // only.
            if (index < articles.value.lastIndex) {
                Divider(thickness = 1.dp)
            }
        } ?: run {
            val list = items!!
            val item = list.value[index]
            // an entry without its own mode falls back to the list's mode
            val m = if (item.mode != ActionMode.Default) item.mode else mode!!
            // Example: an entry mode of Default with a list mode of Repeat gives the rotate icon;
            // any effective mode other than Stop or Repeat gives the play icon.
            val icon = when (m) {
                ActionMode.Stop -> R.drawable.stop_black
                ActionMode.Repeat -> R.drawable.rotate_black
                else -> R.drawable.play_black
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect!!(index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "Action Type",
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(modifier = Modifier.width(15.dp))
                // weight(1f) gives the text column the width left over after the icon, the spacer
                // and the delete button.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(1.dp, 3.dp),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.h6
                    )
                    val txt = item.userPrompt
                    // An empty prompt drops the caption, so the row shows the title alone.
                    if (txt.isNotEmpty()) {
                        Text(
                            text = txt,
                            modifier = Modifier.padding(1.dp, 3.dp),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                // The entry is looked up again when clicked, so the callback receives whatever
                // sits at this index in the list's value at that moment.
                IconButton(onClick = { onRemove!!(list.value[index]) }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
