package com.ixnora.home.view.compose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AbstractComposeView
import app.browser.BrowserTab
import app.components.LocalNewGptChat
import app.ui.ScreenContent
import app.util.ImageCache
import app.util.Record
import org.koin.core.component.KoinComponent

/**
 * The tab and history panel (TextSplitter.HistoryAndTabsContent) over the page: the open tabs or,
 * while [booleanState] holds true, the history. Its screen fills the lists and sets what each
 * action does; [refresh] asks it to.
 */
class HistoryAndTabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr), KoinComponent {
    var bookmarkManager: ImageCache? by mutableStateOf(null)

    /** The history shows instead of the tabs. */
    @JvmField
    val booleanState: MutableState<Boolean> = mutableStateOf(false)

    var shouldShowTwoColumns by mutableStateOf(false)
    var shouldReverse by mutableStateOf(false)
    val albumList: MutableState<List<BrowserTab>> = mutableStateOf(emptyList())
    val albumFocusIndex: MutableState<Int> = mutableIntStateOf(0)
    var recordList: List<Record> by mutableStateOf(emptyList())

    var onTabIconClick: () -> Unit = {}
    var onTabClick: (BrowserTab) -> Unit = {}
    var onTabLongClick: (BrowserTab) -> Unit = {}
    var onHistoryIconClick: () -> Unit = {}
    var onHistoryItemClick: (Record) -> Unit = {}
    var onHistoryItemLongClick: (Record, Offset) -> Unit = { _, _ -> }
    var addIncognitoTab: () -> Unit = {}
    var addTab: () -> Unit = {}
    var closePanel: () -> Unit = {}
    var onDeleteAllHistoryAction: () -> Unit = {}
    var onCloseAllTabs: () -> Unit = {}
    var launchNewBrowserAction: () -> Unit = {}
    var newGptChat: () -> Unit = {}

    /** Fills the lists anew, showing the history ([history]) or the tabs. */
    var onRefresh: (history: Boolean) -> Unit = {}

    /** The panel itself, which shows over the page. */
    val containerView: View
        get() = this

    /** Whether the panel shows the history rather than the tabs. */
    val showsHistory: Boolean
        get() = booleanState.value

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalNewGptChat provides newGptChat) { ScreenContent(11, this).invoke(currentComposer, 0) }
    }

    fun refresh(history: Boolean) {
        booleanState.value = history
        onRefresh(history)
    }

    fun dismiss() {
        visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun bookmarkManagerOf(view: HistoryAndTabsView): ImageCache? = view.bookmarkManager
    }
}
