package app.web

import com.ixnora.home.database.AppDatabase
import com.ixnora.home.database.ChatGptQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import android.content.Context
import android.os.SystemClock
import core.ScrollListener
import android.view.KeyEvent
import android.webkit.WebView
import androidx.compose.runtime.mutableStateListOf
import app.translate2.ChatClient
import app.translate2.ChatListener
import app.translate2.ChatMessage
import app.translate2.ChatRole
import kotlinx.coroutines.CoroutineScope

/** The web view of a browser tab, with the page commands of the toolbar and gestures. */
open class BrowserWebView(context: Context) : WebView(context) {

    /** Takes the link of a long press (WebViewGestureListener) to [onLinkLongPress]. */
    val linkHandler = LinkHandler(this)
    var onLinkLongPress: ((url: String, title: String, image: String) -> Unit)? = null

    /** Told of each scroll of the page (the browser's InterstitialListener). */
    var scrollListener: ScrollListener? = null

    /** When the page last scrolled (uptime ms). */
    var lastScrollTime = 0L

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrolled(t, oldt)
    }

    fun notifyScrolled() {
        lastScrollTime = SystemClock.uptimeMillis()
    }

    /** The page's address, or "" before any page. */
    fun fetchUrl(): String = url ?: ""

    /** A text selection is active on the page (the selection menu shows). */
    var isSelectionActive = false

    /** True while this page starts an action mode (its text selection's), which the browser's menu takes over. */
    var startingActionMode = false

    override fun startActionMode(callback: android.view.ActionMode.Callback, type: Int): android.view.ActionMode? {
        startingActionMode = true
        try { return super.startActionMode(callback, type) } finally { startingActionMode = false }
    }

    /** Forgets the page's find matches and selection before it loads again. */
    fun resetPageState() {
        clearMatches()
        isSelectionActive = false
    }

    fun reloadPage() {
        reload()
    }

    /** Goes one page back in this tab's history; on its first page nothing happens. */
    fun navigateBack() {
        if (canGoBack()) goBack()
    }

    /** Text size up one step (percent of normal). */
    fun zoomInPage() {
        settings.textZoom = settings.textZoom + ZOOM_STEP
    }

    /** Text size down one step, not below one step. */
    fun zoomOutPage() {
        settings.textZoom = maxOf(ZOOM_STEP, settings.textZoom - ZOOM_STEP)
    }

    /** Presses and releases the key [keyCode] on the page. */
    fun sendKey(keyCode: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /** The chat about this tab's page (startChat), or null before one. */
    var chatClient: ChatClient? = null
        private set

    /** The chat's messages as the chat panel shows them: the user's, the answers and the errors. */
    val chatMessages = mutableStateListOf<ChatMessage>()

    /** Starts a chat about the page ([content], [title], [url]) on [scope], in place of any before. */
    fun startChat(scope: CoroutineScope, content: String, title: String, url: String) {
        chatMessages.clear()
        chatClient = ChatClient(scope, content, title, url, object : ChatListener {
            override fun onDelta(text: String) {}

            override fun onSend(message: ChatMessage) {
                chatMessages += message
            }

            override fun onAnswer(question: ChatMessage, answer: ChatMessage) {
                chatMessages += answer
                // The question and its answer join the GPT query history (GptQueryListActivity)
                val query = ChatGptQuery(System.currentTimeMillis(), url, ChatClient.MODEL, question.content, answer.content)
                scope.launch(Dispatchers.IO) { GlobalContext.get().get<AppDatabase>().chatGptQueryDao.insert(query) }
            }

            override fun onError(error: Exception) {
                chatMessages += ChatMessage(error.message ?: error.toString(), ChatRole.ASSISTANT)
            }
        })
    }

    /** Sends [text] as the user's message in the chat. */
    fun sendChat(text: String) {
        chatClient?.send(ChatMessage(text, ChatRole.USER))
    }

    private companion object {
        const val ZOOM_STEP = 10
    }
}
