/*
 * Gives Java callers a static entry point to the tab and history panel: the single @JvmStatic
 * method is still a composable, so it must run inside a composition. It keeps no state of its own;
 * every list, focus index and callback comes from the caller.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.browser.BrowserTab
import app.browser.TabHistoryContent
import app.util.ImageCache
import app.util.Record

/** Composables of the browser's panels that compiled-form Java (app.ui.ScreenContent) calls. */
object TextSplitter {
    /** The tab and history panel (HistoryAndTabsView): see [TabHistoryContent]. */
    @JvmStatic
    @Composable
    fun HistoryAndTabsContent(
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
        onHistoryItemLongClick: (Record, Offset) -> Unit,
        addIncognitoTab: () -> Unit,
        addTab: () -> Unit,
        closePanel: () -> Unit,
        onDeleteAction: () -> Unit,
        onCloseAllTabs: () -> Unit,
        launchNewBrowserAction: () -> Unit
    ) {
        // All nineteen arguments pass through unchanged and by position. Many of them share the
        // type () -> Unit, so a reordering of TabHistoryContent's parameters would still compile
        // but wire the wrong handlers. The MutableState arguments are the caller's own objects, so
        // the panel's changes to the tab list or focus index reach the caller.
        TabHistoryContent(imageCache, showHistory, shouldShowTwoColumns, shouldReverse, albumList, albumFocusIndex, onTabIconClick, onTabClick, onTabLongClick,
            records, onHistoryIconClick, onHistoryItemClick, onHistoryItemLongClick, addIncognitoTab, addTab, closePanel, onDeleteAction, onCloseAllTabs, launchNewBrowserAction)
    }
}
