/*
 * Draws the browser's tab and history panel. TabHistoryContent puts either the history list or the
 * tab list above a divider and the panel's action bar, passing its callbacks straight through.
 * AlbumListContent lists the tabs, outlines the focused one, and scrolls to it whenever the tab
 * count or focus changes. Its tap, long-press and close handlers are AlbumActionCallback objects
 * built over the caller's onClick or closeAction.
 */
package app.browser

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.components.ConfirmDialog
import app.components.SearchBarContent
import app.components.drawLayerContent
import app.search2.HorizontalLine
import app.util.ImageCache
import app.util.Record

/**
 * The tab and history panel: the open tabs ([albumList], the shown one at [albumFocusIndex]) or,
 * while [showHistory], the visited pages ([records]), over the panel's actions.
 */
@Composable
fun TabHistoryContent(
    imageCache: ImageCache?,
    showHistory: Boolean,
    shouldShowTwoColumns: Boolean,
    shouldReverse: Boolean,
    albumList: MutableState<List<BrowserTab>>,
    albumFocusIndex: MutableState<Int>,
    onTabIconClick: () -> Unit,
    onTabClick: (BrowserTab) -> Unit,
    onTabLongClick: (BrowserTab) -> Unit,
    records: List<Record>,
    onHistoryIconClick: () -> Unit,
    onHistoryItemClick: (Record) -> Unit,
    onHistoryItemLongClick: (Record, androidx.compose.ui.geometry.Offset) -> Unit,
    addIncognitoTab: () -> Unit,
    addTab: () -> Unit,
    closePanel: () -> Unit,
    onDeleteAction: () -> Unit,
    onCloseAllTabs: () -> Unit,
    launchNewBrowserAction: () -> Unit
) {
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.background)) {
        if (showHistory) {
            // fill = false lets the list take only the room it needs, up to what the divider and
            // action bar leave. A long list therefore never pushes them off screen.
            SearchBarContent(Modifier.weight(1f, fill = false), records, shouldReverse, shouldShowTwoColumns, imageCache, onHistoryItemClick, onHistoryItemLongClick)
        } else {
            // Tab taps are always enabled in this panel.
            AlbumListContent(Modifier.weight(1f, fill = false), true, albumList.value, albumFocusIndex, onTabClick, onTabLongClick, shouldReverse)
        }
        HorizontalLine()
        ConfirmDialog(showHistory, addIncognitoTab, onHistoryIconClick, onTabIconClick, addTab, closePanel, onDeleteAction, onCloseAllTabs, launchNewBrowserAction)
    }
}

/**
 * The tabs, the one at [albumFocusIndex] outlined and scrolled to: a tap selects a tab ([onClick]),
 * a long press or its close button closes it ([closeAction]); [enabled] lets taps through.
 */
@Composable
fun AlbumListContent(
    modifier: Modifier,
    enabled: Boolean,
    albumList: List<BrowserTab>,
    albumFocusIndex: MutableState<Int>,
    onClick: (BrowserTab) -> Unit,
    closeAction: (BrowserTab) -> Unit,
    shouldReverse: Boolean
) {
    // Remembered across recompositions, so the scroll position survives updates to the list.
    val state = rememberLazyListState()
    // Keyed on the tab count and focus index. Adding a tab or moving focus restarts the effect and
    // cancels any scroll still running.
    LaunchedEffect(albumList.size, albumFocusIndex.value) {
        // A focus index outside the list, such as -1, or 5 with five tabs, skips the scroll.
        if (albumFocusIndex.value in albumList.indices) FocusScrollContinuation(state, albumFocusIndex).invoke(this)
    }
    LazyColumn(modifier = modifier, state = state, reverseLayout = shouldReverse) {
        // Items have no keys, so they are matched by position.
        items(albumList.size) { index ->
            val album = albumList[index]
            // A long press and the close button both run closeAction, told apart only by kinds 0
            // and 2. A tap runs onClick as kind 1.
            drawLayerContent(
                Modifier.combinedClickable(enabled = enabled, onLongClick = AlbumActionCallback(closeAction, album, 0), onClick = AlbumActionCallback(onClick, album, 1)),
                album,
                index == albumFocusIndex.value,
                AlbumActionCallback(closeAction, album, 2)
            )
        }
    }
}
