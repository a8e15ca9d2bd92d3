package com.ixnora.home.view.viewControllers

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.action.ActionType
import app.ui.ScreenContent
import app.toolbar.ToolbarActionInfo
import app.browser.BrowserTab

/**
 * The browser toolbar as a view (ScreenContent's default kind): what it shows and the handlers of
 * its clicks; each change recomposes it.
 */
class ToolbarComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var shouldShowTabs by mutableStateOf(false)
    var toolbarActionInfoList by mutableStateOf(emptyList<ToolbarActionInfo>())
    var title by mutableStateOf("")
    var tabCount by mutableStateOf("")
    var pageInfo by mutableStateOf("")

    /** The incognito look (the screen's ToolbarController hands its own state). */
    @JvmField
    var booleanState: MutableState<Boolean> = mutableStateOf(false)
    var onItemClick: (ActionType) -> Unit by mutableStateOf({})
    var onItemLongClick: (ActionType) -> Unit by mutableStateOf({})
    var albumList by mutableStateOf(emptyList<BrowserTab>())
    var albumFocusIndex: MutableState<Int> = mutableStateOf(0)
    var onTabClick: (BrowserTab) -> Unit by mutableStateOf({})
    var onTabLongClick: (BrowserTab) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // Any kind ScreenContent has no case for is the toolbar.
        ScreenContent(18, this).invoke(currentComposer, 0)
    }
}
