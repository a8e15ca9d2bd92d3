package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.BrowserTab
import app.browser.ImageListItem
import app.browser.RecordTextBinder
import app.browser.SingleLineTextFactory
import app.util.ImageCache
import app.util.Record
import com.ixnora.home.R

/**
 * A list of records (the history, the address bar's suggestions), the first at the top or, with
 * [shouldReverse], at the bottom; two a row with [shouldShowTwoColumns]. A tap opens a record
 * ([onClick]); a long press hands it on with where it shows ([onLongClick]).
 */
@Composable
fun SearchBarContent(
    modifier: Modifier,
    records: List<Record>,
    shouldReverse: Boolean,
    shouldShowTwoColumns: Boolean,
    imageCache: ImageCache?,
    onClick: (Record) -> Unit,
    onLongClick: (Record, Offset) -> Unit
) {
    val item = ImageListItem(records, imageCache, onLongClick, onClick)
    val columns = if (shouldShowTwoColumns) 2 else 1
    LazyColumn(modifier = modifier, reverseLayout = shouldReverse) {
        items((records.size + columns - 1) / columns) { row ->
            Row {
                for (index in row * columns until minOf(records.size, (row + 1) * columns)) {
                    Box(Modifier.weight(1f)) { item.renderItem(this@items, index) }
                }
            }
        }
    }
}

/** One record: its page's icon (a star without one), its title over its address. */
@Composable
fun SearchTextField(modifier: Modifier, imageBitmap: ImageBitmap?, record: Record) {
    Row(modifier = modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (imageBitmap != null) {
            Image(imageBitmap, contentDescription = null, modifier = Modifier.size(20.dp))
        } else {
            Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colors.onSurface)
        }
        Column(Modifier.padding(start = 8.dp)) {
            AndroidView(factory = SingleLineTextFactory(true), update = RecordTextBinder(record, 0))
            AndroidView(factory = SingleLineTextFactory(false), update = RecordTextBinder(record, 1))
        }
    }
}

/** One tab of the tab list: its title, outlined while [isSelected], and a button that closes it ([onClose]). */
@Composable
fun drawLayerContent(modifier: Modifier, album: BrowserTab, isSelected: Boolean, onClose: (() -> Unit)?) {
    val outline = if (isSelected) Modifier.border(1.dp, MaterialTheme.colors.onSurface) else Modifier
    Row(modifier = modifier.fillMaxWidth().then(outline).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        AndroidView(factory = SingleLineTextFactory(true), update = { it.text = album.title }, modifier = Modifier.weight(1f))
        if (onClose != null) ActionIcon(Icons.Filled.Close, R.string.panel_close_tab, onClose)
    }
}

/**
 * The tab and history panel's actions: a new incognito tab, the history or the tabs, a new tab,
 * closing the panel, deleting the history (while it shows) or closing every tab, a new window, a new
 * GPT chat ([LocalNewGptChat]).
 */
@Composable
fun ConfirmDialog(
    isHistoryShown: Boolean,
    onAddIncognitoTab: () -> Unit,
    onToggleHistory: () -> Unit,
    onTogglePreview: () -> Unit,
    onAddTab: () -> Unit,
    onClosePanel: () -> Unit,
    onDeleteAction: () -> Unit,
    onCloseAllTabs: () -> Unit,
    onLaunchNewBrowser: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        ActionIcon(Icons.Filled.Lock, R.string.panel_add_incognito_tab, onAddIncognitoTab)
        ActionIcon(Icons.Filled.List, R.string.panel_history, onToggleHistory)
        ActionIcon(Icons.Filled.Menu, R.string.panel_tabs, onTogglePreview)
        ActionIcon(Icons.Filled.Add, R.string.panel_add_tab, onAddTab)
        if (isHistoryShown) {
            ActionIcon(Icons.Filled.Delete, R.string.panel_delete_history, onDeleteAction)
        } else {
            ActionIcon(Icons.Filled.Clear, R.string.panel_close_all_tabs, onCloseAllTabs)
        }
        ActionIcon(Icons.Filled.ExitToApp, R.string.panel_new_browser, onLaunchNewBrowser)
        ActionIcon(Icons.Filled.Create, R.string.create_gpt_dialog, LocalNewGptChat.current)
        ActionIcon(Icons.Filled.KeyboardArrowDown, R.string.panel_close, onClosePanel)
    }
}

/** The tab and history panel's new GPT chat, which its view (HistoryAndTabsView) provides. */
val LocalNewGptChat = staticCompositionLocalOf<() -> Unit> { {} }

/** An icon button drawn from the drawable [iconRes]. */
@Composable
fun IconButton(iconRes: Int, onClick: () -> Unit) {
    Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.clickable { onClick() }.padding(10.dp), tint = MaterialTheme.colors.onSurface)
}

/** An icon that runs [onClick], described by the string [labelRes]. */
@Composable
fun ActionIcon(icon: ImageVector, labelRes: Int, onClick: () -> Unit) {
    Icon(icon, contentDescription = stringResource(labelRes), modifier = Modifier.clickable { onClick() }.padding(10.dp), tint = MaterialTheme.colors.onSurface)
}
