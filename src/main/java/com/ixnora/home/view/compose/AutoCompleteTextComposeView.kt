package com.ixnora.home.view.compose

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.ScreenContent
import app.util.ImageCache
import app.util.ServerUrls
import app.util.TabItem
import java.net.URLEncoder

/**
 * The address bar (SearchComponents.SearchBarContent): the text typed, an address or words to
 * search, over the pages it suggests ([recordList]); a paste button while [hasCopiedText], and a
 * close button. What it does with them is set by its screen through the on* callbacks.
 */
class AutoCompleteTextComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    val focusRequester = FocusRequester()

    /** The pages' icons the list shows. */
    var bookmarkManager: ImageCache? by mutableStateOf(null)

    /** The text row below the list (the bar at the screen's bottom) rather than above it. */
    var shouldReverse by mutableStateOf(false)

    /** The list shows two records a row. */
    @JvmField
    val booleanState: MutableState<Boolean> = mutableStateOf(false)

    val inputTextOrUrl: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))

    val recordList: MutableState<List<TabItem>> = mutableStateOf(emptyList())

    var hasCopiedText by mutableStateOf(false)

    var onTextSubmit: (String) -> Unit = {}
    var onTextChange: (String) -> Unit = {}
    var onPasteClick: () -> Unit = {}
    var closeAction: () -> Unit = {}
    var onRecordClick: (TabItem) -> Unit = {}

    /** The address the URL actions (copy, share, save) work on. */
    var currentUrl: String = ""

    @Composable
    override fun Content() {
        ScreenContent(10, this).invoke(currentComposer, 0)
    }

    /** Shows [url] as the bar's text. */
    fun setUrl(url: String?) {
        inputTextOrUrl.value = TextFieldValue(url.orEmpty())
    }

    /** A web page address (http or https) that the URL actions can copy, share or save. */
    fun isValidUrl(url: String): Boolean = URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches()

    /**
     * The page for the bar's text: an address as typed, a host name ("example.com") over https, any
     * other words as a search.
     */
    fun urlFor(input: String): String {
        val text = input.trim()
        return when {
            URLUtil.isValidUrl(text) && !text.contains(' ') -> text
            Patterns.WEB_URL.matcher(text).matches() -> "https://$text"
            else -> ServerUrls.search + URLEncoder.encode(text, "UTF-8")
        }
    }
}
