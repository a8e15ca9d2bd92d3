package com.ixnora.home.activity

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.net.http.SslError
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import app.dialog.ConfirmDialog
import app.dialog.ContextMenuDialog
import app.reorder.ActionCallback
import app.translate.MessageResendListener
import app.translate.SslErrorAction
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.google.android.play.core.review.ReviewManager
import app.ui2.BrowserWebController
import app.ui2.BrowserAdTask
import app.ui2.InterstitialListener
import app.ui2.LayoutReadyListener
import android.view.ViewGroup
import java.util.Timer
import android.media.MediaPlayer
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import actions.BrowserAction
import app.action.ActionType
import app.toolbar.ToolbarActionInfo
import app.ui2.BrowserTouchHandler
import app.ui2.BrowserSettingsCollector
import app.ui2.BrowserViewModel
import app.ui2.PageViewModel
import app.ui2.browserLaunchCoroutine
import app.ui2.browserStartCoroutine
import app.ui2.initBrowser
import app.util.TabRepository
import views.OverlayButtonView
import app.ui2.BrowserActionLambda
import app.ui2.PageFinishedCoroutine
import app.lambdas.KeyboardUtils
import app.toolbar.ToolbarViewModel
import app.util.DataCleaner
import app.ui2.TouchOverlay
import app.ui2.LongClickHandler
import app.util.AppPreferences
import com.ixnora.home.view.viewControllers.ToolbarComposeView
import org.koin.core.context.GlobalContext
import app.bookmarks.BrowserSettingsFragment
import app.clipboard.Clipboard
import app.browser.BrowserTab
import app.search.SuggestionsRepository
import app.tabs.TabController
import app.translate.BrowserHost
import app.translate.TabInfo
import app.ui2.FileUploadCallback
import app.ui2.RecordListLoader
import app.ui2.SaveHistoryCoroutine
import app.ui2.UrlValidationCoroutine
import app.util.ImageCache
import app.util.TabItem
import app.web.BrowserHostOwner
import app.web.BrowserWebView
import browser.BrowserActionDispatcher
import browser.KoinActivityComponent
import com.ixnora.home.R
import com.ixnora.home.database.AppDatabase
import com.ixnora.home.view.compose.AutoCompleteTextComposeView
import com.ixnora.home.view.compose.HistoryAndTabsView
import com.ixnora.home.view.compose.SearchBarView
import org.koin.android.ext.android.get
import io.github.edsuns.adfilter.AdFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.bookmarks.BookmarkFragment
import app.data.BrowserRepository
import app.dialogs.DialogHelper
import app.dictionary.BookmarkViewModel
import app.files.LinkItem
import bookmark.BookmarkFileAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import reader.ReadAloudDialog
import reader.ReaderFragment
import app.bookmarks.TtsOptionsDialog
import android.graphics.Point
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bookmarks.TranslationDialog
import app.bookmarks.TranslationFragment
import app.dictionary.Api
import app.dictionary.SearchViewModel
import app.dictionary.TranslationViewModel
import app.translate2.LookupService
import app.dispatch.DispatchLambda
import app.util.Settings
import android.view.ActionMode
import app.bookmarks.ActionModeMenuView
import app.dictionary.HighlightClick
import app.dictionary.MenuItemClick
import app.dictionary.SelectionMenuState
import app.dictionary.SelectionMenuViewModel
import app.dictionary.ToolClick
import app.viewmodel.HighlightViewModel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import app.translate2.ChatMessage
import app.translate2.ChatRole
import app.ui2.SyncPageInfoCoroutine
import app.web.ChatPanel
import app.web.TwoPaneController
import gpt.ActionItem

/**
 * The browser screen: an address bar that opens an address or searches the words typed, tabs, each
 * with its own web view, a toolbar, find in page, and the history of visited pages. A shared text
 * (ACTION_SEND) opens as if typed in the address bar.
 */
class BrowserActivity : AppCompatActivity(), BrowserHost {
    val homePageUrl = "about:blank"

    /** The shown tab's web view. */
    lateinit var webView: BrowserWebView

    val mainWebView: BrowserWebView
        get() = webView

    val historyDao by lazy { get<AppDatabase>().historyDao }
    val suggestionsRepoLazy = lazy { SuggestionsRepository() }
    val tabController by lazy { TabController(this) }
    val actionDispatcher by lazy { BrowserActionLambda(this, 25)() as BrowserActionDispatcher }

    /** The address bar, which also holds the address the URL actions work on. */
    val searchViewModel: AutoCompleteTextComposeView
        get() = addressBar

    /** The tab and history panel over the page. */
    val overviewDialogController: HistoryAndTabsView
        get() = overview

    /** The tab closed last, until it is restored. */
    var pendingTab: TabInfo? = null

    var findInPageView: SearchBarView? = null
    var isFindInPageOpen = false
    var isFullscreen = false

    /** The page's file chooser, waiting for the picked files. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private lateinit var addressBar: AutoCompleteTextComposeView
    private lateinit var overview: HistoryAndTabsView
    private lateinit var container: FrameLayout
    private lateinit var toolbar: View

    // The picked files (several in the clip data, one as the data), or null when nothing was picked
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.takeIf { result.resultCode == RESULT_OK }
        val clip = data?.clipData
        val picked = if (clip != null) Array(clip.itemCount) { clip.getItemAt(it).uri } else data?.data?.let { arrayOf(it) }
        filePathCallback?.onReceiveValue(picked)
        filePathCallback = null
    }

    private val savePageLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("multipart/related")) { uri ->
        if (uri != null) savePage(uri)
    }

    private val pageClient = object : WebViewClient() {
        // A certificate error asks whether to go on; a form sent again asks whether to resend it
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            dialogManager.showDialog(message = getString(R.string.browser_ssl_error, error.url),
                okAction = SslErrorAction(handler, 0), cancelAction = SslErrorAction(handler, 1), centered = true)
        }

        override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
            lateinit var dialog: ConfirmDialog
            dialog = ConfirmDialog(getString(R.string.browser_resend_form)) { MessageResendListener(resend, dialog, 0).onClick(null) }
            dialog.show(supportFragmentManager, null)
        }

        // HTTP sign-in: the page's login request is answered with the name and password typed in
        // BrowserSettingsFragment
        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String?) {
            BrowserSettingsFragment(host, DispatchLambda(7, handler)).apply { onCancel = handler::cancel }.show(supportFragmentManager, "http_auth")
        }

        // Ad blocking (when on): a request to a host that an enabled filter list (AdBlockSettingActivity) names gets an empty answer
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
            if (!preferences.adBlock) null else AdFilter.create(this@BrowserActivity).shouldIntercept(view, request).resourceResponse

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            if (isDestroyed) return
            if (view === webView) viewModel.showAddress(url)
            // The toolbar follows the page while it loads: its title and position (DelayedTask 0)
            loadingRefresh?.cancel()
            loadingRefresh = app.ui2.DelayedTask(0, this@BrowserActivity).also { bannerTimer.schedule(it, 1_000L, 1_000L) }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            loadingRefresh?.cancel()
            // Pages of the web go into the history (not in incognito), the visit's title or else its address
            if (url != null && URLUtil.isNetworkUrl(url) && !preferences.isIncognitoMode && tabController.tabs.none { it.webView === view && it.incognito }) {
                val title = view.title?.takeIf { it.isNotBlank() } ?: url
                lifecycleScope.launch { SaveHistoryCoroutine(this@BrowserActivity, title, url).invoke(this) }
            }
            (view as? BrowserHostOwner)?.onPageFinished()
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            tabController.tabs.find { it.webView === view }?.title = title
            updateTabs()
        }

        override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
            filePathCallback = callback
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            fileChooserLauncher.launch(intent)
            return true
        }

        // A page asking for the location gets it when the settings share it
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            callback?.invoke(origin, preferences.shareLocation, false)
        }
    }

    /** The screen's views as the ad code reads them (see setUpAds). */
    lateinit var binding: BrowserBinding
    var bannerAd: BannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A bookmarks screen left open is built again with this screen's callbacks
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == BookmarkFragment::class.java.name) bookmarkFragment()
                // A popup made with its arguments (the link menu...) can't be made again: it goes with the screen it showed on
                else runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        super.onCreate(savedInstanceState)
        // A screen made anew opens the page visited last too (the view model outlives the screen)
        pageViewModel.startUrlState.value = null
        setContentView(R.layout.activity_browser)
        addressBar = viewOf(R.id.address_bar)
        overview = viewOf(R.id.overview)
        container = viewOf(R.id.web_container)
        toolbar = viewOf(R.id.browser_toolbar)
        binding = BrowserBinding(viewOf(R.id.browser_frame), toolbar)
        setUpToolbar()
        findInPageView = viewOf(R.id.find_in_page)
        setUpPanels()
        // Back leaves fullscreen, and closes the open panel first (BrowserActionLambda 22): the tabs, find in page, the selection menu
        onBackPressedDispatcher.addCallback(this) {
            if (isFullscreen) toggleFullscreen()
            else if (overview.visibility == View.VISIBLE || isFindInPageOpen || selectionMenu().visibilityState.value) BrowserActionLambda(this@BrowserActivity, 22)()
            else { isEnabled = false; onBackPressedDispatcher.onBackPressed(); isEnabled = true }
        }

        showTab(tabController.newTab(homePageUrl, null))
        handleIntent(intent)
        setUpAds()
        // The start: the address bar follows the shown page, asked-for addresses open, and the page
        // visited last opens unless an address came first
        lifecycleScope.launch { browserStartCoroutine() }
        lifecycleScope.launch { browserLaunchCoroutine(this@BrowserActivity) }
        lifecycleScope.launch { initBrowser(this@BrowserActivity) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A shared text (ACTION_SEND) opens like the address bar's text: an address, or a search; the
     * read-aloud action (ReadAloudDialog's answer, CallbackDispatcher 11) reads the page aloud; an
     * EPUB given to view opens in the reader.
     */
    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SEND -> intent.getStringExtra(Intent.EXTRA_TEXT)?.let { openStartUrl(addressBar.urlFor(it)) }
            READ_ALOUD_ACTION -> readAloud()
            Intent.ACTION_VIEW -> intent.data?.let { openBook(it) }
        }
    }

    /** Reads the shown page's text aloud and shows the read-aloud dialog (TtsOptionsDialog). */
    fun readAloud() {
        webView.evaluateJavascript(PAGE_TEXT_SCRIPT) { json ->
            val text = if (json == null || json == "null") "" else Json.decodeFromString(String.serializer(), json)
            if (text.isNotBlank()) speechViewModel.speak(text)
        }
        if (supportFragmentManager.findFragmentByTag(TTS_TAG) == null) TtsOptionsDialog().show(supportFragmentManager, TTS_TAG)
    }

    /** Opens the EPUB [uri] in the reader (ReaderFragment), from a copy in the cache. */
    fun openBook(uri: Uri) {
        lifecycleScope.launch {
            val file = File(cacheDir, "book.epub")
            withContext(Dispatchers.IO) { contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } } }
            supportFragmentManager.beginTransaction().add(android.R.id.content, ReaderFragment.newInstance(file.path)).addToBackStack(null).commit()
        }
    }

    /** A web view for a new tab, reporting its pages to this screen. */
    fun createWebView(): BrowserWebView = (BrowserActionLambda(this, 9)() as BrowserHostOwner).apply {
        BrowserWebController(this@BrowserActivity, this, preferences)
        setOnScrollChangeListener { _, _, _, _, _ -> if (this === webView) toolbarView.pageInfo = pageInfo() }
        setOnTouchListener(BrowserTouchHandler(this@BrowserActivity, this).also { lifecycle.addObserver(it) })
        // A long press on a link hides the popup over the page (LongClickHandler 0), then shows the link's menu (ActionCallback 3)
        onLinkLongPress = { url, title, image -> LongClickHandler(0, this@BrowserActivity).onLongClick(this); ActionCallback(url, image, this@BrowserActivity, 3).invoke(title) }
        webViewClient = pageClient
        webChromeClient = chromeClient
        scrollListener = InterstitialListener(this@BrowserActivity, 1)
    }

    fun currentWebView(): BrowserWebView = webView

    /** Builds the addresses saved articles open at (ViewClickRouter kind 3). */
    private val urlBuilder = app.browser.UrlBuilder()

    fun urlFactory(): app.browser.UrlBuilder = urlBuilder

    /** Loads [url] in the shown tab. */
    fun openUrl(url: String) {
        webView.loadUrl(url)
    }

    /** Loads [url] in the shown tab, or in a new tab ([newTab]) shown at once unless [inBackground]. */
    fun openUrl(title: String? = null, url: String, newTab: Boolean = false, inBackground: Boolean = false) {
        if (!newTab) {
            openUrl(url)
            return
        }
        val tab = tabController.newTab(url, title)
        if (inBackground) updateTabs() else showTab(tab)
    }

    /** Shows [tab]'s page in place of the shown one; a tab not in the list (a closed one) joins it. */
    fun showTab(tab: TabInfo) {
        if (tab !in tabController.tabs) tabController.tabs.add(tab)
        tabController.currentTab?.let { container.removeView(it.webView) }
        tabController.currentTab = tab
        webView = tab.webView
        container.addView(webView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addressBar.setUrl(webView.fetchUrl())
        viewModel.showAddress(webView.fetchUrl())
        translateView?.visibility = if (getCurrentHost()?.isTranslated() == true) View.VISIBLE else View.GONE
        updateTabs()
    }

    /** Selects [tab] (also a closed one, which is then restored); [inBackground] only lists it. */
    fun selectTab(tab: TabInfo, inBackground: Boolean) {
        if (tab === pendingTab) pendingTab = null
        if (!inBackground) {
            showTab(tab)
        } else if (tab !in tabController.tabs) {
            tabController.tabs.add(tab)
            updateTabs()
        }
    }

    /** The tab after ([next]) or before the shown one, or null at that end. */
    fun findTab(next: Boolean): TabInfo? = tabController.neighbour(next)

    fun closeTab() {
        tabController.currentTab?.let { closeTab(it) }
    }

    /**
     * Closes [tab], which can be restored until the next close. When it was shown, the tab before it
     * shows, else the one after it; closing the last tab opens a new one on the home page.
     */
    fun closeTab(tab: TabInfo) {
        val index = tabController.tabs.indexOf(tab)
        if (index < 0) return
        tabController.tabs.removeAt(index)
        pendingTab = tab
        if (tab !== tabController.currentTab) {
            updateTabs()
            return
        }
        container.removeView(tab.webView)
        tabController.currentTab = null
        val tabs = tabController.tabs
        showTab(tabs.getOrNull(index - 1) ?: tabs.getOrNull(index) ?: tabController.newTab(homePageUrl, null))
    }

    /** The toolbar and, while it shows, the tab list follow the tabs. */
    fun updateTabs() {
        refreshToolbar()
        if (overview.visibility == View.VISIBLE && !overview.showsHistory) overview.refresh(false)
    }

    fun openTabSwitcher() {
        overview.visibility = View.VISIBLE
        overview.refresh(false)
    }

    fun showHistory() {
        overview.visibility = View.VISIBLE
        overview.refresh(true)
    }

    /** A page opened in a new tab: the tab list gives way to it. */
    fun onUrlOpened() {
        overview.dismiss()
    }

    /** Hides or shows the address bar, the toolbar and the system bars. */
    fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        val visibility = if (isFullscreen) View.GONE else View.VISIBLE
        addressBar.visibility = visibility
        toolbar.visibility = visibility
        val insets = WindowCompat.getInsetsController(window, window.decorView)
        if (isFullscreen) insets.hide(WindowInsetsCompat.Type.systemBars()) else insets.show(WindowInsetsCompat.Type.systemBars())
    }

    /** Opens the find-in-page bar; the page marks what is typed there. */
    fun showFindInPage() {
        findInPageView?.visibility = View.VISIBLE
        isFindInPageOpen = true
        findInPageView?.post { runCatching { findInPageView?.focusRequester?.requestFocus() } }
    }

    fun closeFindInPage() {
        BrowserActionLambda(this, 19)()
        findInPageView?.visibility = View.GONE
    }

    /** What can be done with the address in the address bar's currentUrl: copy, share, save the page. */
    fun showUrlActions() {
        val url = addressBar.currentUrl
        val items = arrayOf(getString(R.string.browser_copy_link), getString(R.string.browser_share_link), getString(R.string.browser_save_page))
        AlertDialog.Builder(this)
            .setTitle(url)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> Clipboard.copy(this, url)
                    1 -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))
                    else -> savePageLauncher.launch("page.mht")
                }
            }
            .show()
    }

    /** Saves the shown page as a web archive, then copies it to [uri]. */
    fun savePage(uri: Uri) {
        val file = File(cacheDir, "page.mht")
        webView.saveWebArchive(file.path, false, FileUploadCallback(file.path, this, uri))
    }

    /** Shows the bookmarks screen. */
    fun openBookmarks() {
        bookmarkFragment().show(supportFragmentManager, BOOKMARKS_TAG)
    }

    /** Adds the shown page to the top bookmarks folder. */
    fun saveBookmark() {
        val url = webView.url ?: return
        val title = webView.title?.takeIf { it.isNotBlank() } ?: url
        lifecycleScope.launch {
            bookmarkManager.addBookmark(title, url, 0)
            bookmarkViewModel.loadFolder()
            Toast.makeText(this@BrowserActivity, R.string.bookmark_saved, Toast.LENGTH_SHORT).show()
        }
    }

    // The bookmarks screen (BookmarkFragment) and its bookmark file
    /** The activity's Koin component (BrowserActionLambda code 1): the bookmarks repository and the dialogs. */
    val koinComponent by lazy { BrowserActionLambda(this, 1)() as KoinActivityComponent }
    val bookmarkManager by lazy { koinComponent.dependencyLazy.value as BrowserRepository }
    val bookmarkViewModel by lazy { ViewModelProvider(this)[BookmarkViewModel::class.java] }
    val dialogManager by lazy { koinComponent.lazyFeature.value as DialogHelper }

    val createBookmarkFileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) exportBookmarks(uri)
    }
    val openBookmarkFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) importBookmarks(uri)
    }

    /** The screen's callbacks: open a page here or in a new tab, add a folder to the one shown, report a delete, close. */
    private fun bookmarkFragment() = BookmarkFragment(
        lifecycleScope, bookmarkViewModel,
        { url -> openUrl(url) },
        { _, url, newTab -> openUrl(null, url, newTab) },
        { name -> lifecycleScope.launch { bookmarkManager.addFolder(name, bookmarkViewModel.folderStack.peek().id); bookmarkViewModel.loadFolder() } },
        { deleted -> if (deleted) Toast.makeText(this, R.string.bookmark_deleted, Toast.LENGTH_SHORT).show() },
        { (supportFragmentManager.findFragmentByTag(BOOKMARKS_TAG) as? BookmarkFragment)?.dismiss() },
    )

    /** Create a bookmark file to export to, or open one (a saved one or any) to import. */
    fun showBookmarkFileDialog() {
        dialogManager.showBookmarkFileDialog(BookmarkFileAction(createBookmarkFileLauncher, 0), BookmarkFileAction(openBookmarkFileLauncher, 1))
    }

    /** Writes every bookmark to the file [uri], which joins the saved files. */
    fun exportBookmarks(uri: Uri) {
        lifecycleScope.launch {
            val file = bookmarkManager.export()
            withContext(Dispatchers.IO) { contentResolver.openOutputStream(uri)!!.use { it.write(file.toByteArray()) } }
            val prefs = dialogManager.settings
            prefs.saveFiles(prefs.savedFiles().filter { it.uri != uri.toString() } + LinkItem(uri.toString(), uri.lastPathSegment ?: uri.toString()))
        }
    }

    /** Adds the bookmarks of the file [uri]. */
    fun importBookmarks(uri: Uri) {
        lifecycleScope.launch {
            // A file that is gone, can't be read or is no bookmark file imports nothing
            runCatching { bookmarkManager.import(withContext(Dispatchers.IO) { contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() } }) }.onFailure { Toast.makeText(this@BrowserActivity, R.string.bookmark_import_failed, Toast.LENGTH_SHORT).show() }
            bookmarkViewModel.loadFolder()
        }
    }

    /** Opens the settings screen. */
    fun openSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    // Text selection, highlights, GPT dialog and chat with the page: the selection menu
    // (ActionModeMenuView over the page) replaces the system one; its commands come back through
    // the menu state.
    val highlightViewModel by lazy { ViewModelProvider(this)[HighlightViewModel::class.java] }
    private val selectionMenuViewModel by lazy { ViewModelProvider(this)[SelectionMenuViewModel::class.java] }
    var selectionMenuView: ActionModeMenuView? = null

    fun selectionMenu(): SelectionMenuViewModel = selectionMenuViewModel

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        // A selection in a text field of the browser's own (address bar, find bar) keeps its menu
        if (!selectionMenu().preferences().isEnabled() || !webView.startingActionMode) return
        mode.menu.clear()
        selectionMenu().actionMode = mode
        webView.isSelectionActive = true
        overlayButton?.showFor(true)
        webView.evaluateJavascript("window.getSelection().toString()") { json ->
            // A selection that ended before the page answered gets no menu
            if (selectionMenu().actionMode === mode) showSelectionMenu(if (json == null || json == "null") "" else Json.decodeFromString(String.serializer(), json))
        }
    }

    /** Shows the selection menu for [text], the page's selection, which the menu's commands act on. */
    fun showSelectionMenu(text: String) {
        // The translation tool is offered until the tools are set
        if (!preferences.prefs.contains("translations")) preferences.translations = listOf(app.util.TranslationItem(getString(R.string.selection_translate)))
        preferences.selectedText = text
        val menu = selectionMenu()
        menu.selectedTextState.value = text
        menu.buildMenu(this, translationViewModel)
        val view = selectionMenuView ?: ActionModeMenuView(this, null, 0).also { view ->
            view.actionModeMenuViewModel = menu
            container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            selectionMenuView = view
            lifecycleScope.launch { BrowserSettingsCollector(this@BrowserActivity) }
            lifecycleScope.launch { menu.menuItemsFlow.collect { onSelectionCommand(it) } }
        }
        view.bringToFront()
        menu.visibilityState.value = true
    }

    /** Runs a command of the selection menu on the selected text. */
    private fun onSelectionCommand(state: SelectionMenuState) {
        val text = selectionMenu().selectedTextFlow.value
        when (state) {
            is HighlightClick -> {
                // Marks the selection in the page with the colour, then keeps it with its page
                val color = String.format("#%06X%02X", state.color and 0xFFFFFF, state.color ushr 24)
                webView.evaluateJavascript(HIGHLIGHT_SCRIPT.replace("COLOR", color), null)
                highlightViewModel.addHighlight(webView.title?.takeIf { it.isNotBlank() } ?: webView.fetchUrl(), webView.fetchUrl(), text)
                selectionMenu().dismiss()
            }
            SelectionMenuState.MenuItemsStale -> {
                showFindInPage()
                findInPageView?.text?.value = text
                findInPageView?.onTextChanged?.invoke(text)
                selectionMenu().dismiss()
            }
            SelectionMenuState.MenuItemsRefreshing -> {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
                selectionMenu().dismiss()
            }
            SelectionMenuState.MenuItemsFailed -> {
                saveBookmark()
                selectionMenu().dismiss()
            }
            is MenuItemClick -> {
                selectionMenu().dismiss()
                preferences.items.getOrNull(state.index)?.let { showGptDialog(it, text) }
            }
            is ToolClick -> {
                // A translation tool: the popup translates the selection, next to the menu
                val anchor = selectionMenu().anchorFlow.value
                selectionMenu().dismiss()
                showTranslation(text, anchor)
            }
            else -> {}
        }
    }

    /** The side pane of two-pane mode, made on its first use. */
    val twoPaneController by lazy { TwoPaneController(this) }
    private var chatPanel: ComposeView? = null

    /**
     * The GPT dialog: a chat about the shown page (its title, address and text), [message] sent
     * first when given. [title] and [showRetry] name the dialog the toolbar's actions open.
     */
    fun showGptDialog(title: String = getString(R.string.chat_with_page), message: String = "", showRetry: Boolean = false) {
        webView.evaluateJavascript(PAGE_TEXT_SCRIPT) { json ->
            val text = if (json == null || json == "null") "" else Json.decodeFromString(String.serializer(), json)
            val first = message.takeIf { it.isNotBlank() }?.let { ChatMessage(it, ChatRole.USER) }
            lifecycleScope.launch { SyncPageInfoCoroutine(this@BrowserActivity, first, text, false).invoke(this) }
        }
    }

    /** Runs the GPT [action] on the selected [text]: its prompts, the text in place of %s (or after them), in the chat. */
    fun showGptDialog(action: ActionItem, text: String) {
        val prompt = if ("%s" in action.userPrompt) action.userPrompt.replace("%s", text) else listOf(action.userPrompt, text).filter { it.isNotBlank() }.joinToString("\n")
        showGptDialog(action.title, listOf(action.systemPrompt, prompt).filter { it.isNotBlank() }.joinToString("\n"))
    }

    /** Shows the side pane beside the page. */
    fun enterTwoPaneMode() {
        val pane = twoPaneController.binding.a
        if (pane.parent == null) container.addView(pane, FrameLayout.LayoutParams(container.width / 2, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END))
    }

    /** Shows the chat panel ([title]) of the shown tab's chat over the page's bottom. */
    fun openPanel(title: String) {
        chatPanel?.let { container.removeView(it) }
        val view = webView
        val panel = ComposeView(this)
        panel.setContent { MaterialTheme { ChatPanel(view, title) { container.removeView(panel); chatPanel = null } } }
        container.addView(panel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        chatPanel = panel
    }

    /** The address bar, the find bar and the tab and history panel: what each of their parts does. */
    private fun setUpPanels() {
        addressBar.bookmarkManager = ImageCache(get<AppDatabase>())
        lifecycleScope.launch(block = browser.BrowserStartupJob(this, null))
        addressBar.onTextSubmit = { text ->
            openUrl(addressBar.urlFor(text))
            addressBar.recordList.value = emptyList()
            hideKeyboard()
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var suggestionsJob: Job? = null
        addressBar.onTextChange = { text ->
            addressBar.hasCopiedText = clipboard.hasPrimaryClip()
            // An older text's suggestions still on their way are dropped
            suggestionsJob?.cancel()
            suggestionsJob = lifecycleScope.launch { RecordListLoader(addressBar, this@BrowserActivity, text) }
        }
        addressBar.onRecordClick = { record -> addressBar.onTextSubmit(record.url) }
        addressBar.onPasteClick = { addressBar.setUrl(clipboard.primaryClip?.getItemAt(0)?.coerceToText(this)?.toString()) }
        addressBar.closeAction = {
            addressBar.recordList.value = emptyList()
            addressBar.setUrl(webView.fetchUrl())
            hideKeyboard()
        }
        addressBar.setOnLongClickListener {
            lifecycleScope.launch { UrlValidationCoroutine(this@BrowserActivity).run() }
            true
        }
        findInPageView?.apply {
            onTextChanged = { text -> webView.findAllAsync(text) }
            onUpClick = { webView.findNext(false) }
            onDownClick = { webView.findNext(true) }
            onCloseClick = { closeFindInPage() }
        }
        overview.bookmarkManager = addressBar.bookmarkManager
        overview.onRefresh = { history ->
            if (history) {
                overview.recordList = historyDao.all().map { TabItem(it.title, it.url, -1L, it.kind) }
            } else {
                overview.albumList.value = tabController.tabs.map { BrowserTab(it, this) }
                overview.albumFocusIndex.value = tabController.tabs.indexOf(tabController.currentTab)
            }
        }
        overview.onTabIconClick = { overview.refresh(false) }
        overview.onHistoryIconClick = { overview.refresh(true) }
        overview.onTabClick = { tab ->
            selectTab(tab.tab, false)
            overview.dismiss()
        }
        overview.onTabLongClick = { tab -> tab.close() }
        overview.onHistoryItemClick = { record ->
            openUrl(record.url)
            overview.dismiss()
        }
        // A long press opens the visited page in a new tab behind the panel
        overview.onHistoryItemLongClick = { record, _ -> openUrl(record.title, record.url, true, true) }
        overview.addTab = {
            openUrl(null, homePageUrl, true, false)
            overview.dismiss()
        }
        overview.addIncognitoTab = {
            showTab(tabController.newTab(homePageUrl, null, incognito = true))
            overview.dismiss()
        }
        overview.closePanel = { overview.dismiss() }
        overview.onDeleteAllHistoryAction = {
            historyDao.deleteAll()
            overview.refresh(true)
        }
        overview.onCloseAllTabs = {
            for (tab in tabController.tabs.toList()) closeTab(tab)
            overview.refresh(false)
        }
        overview.launchNewBrowserAction = {
            startActivity(Intent(this, BrowserActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK))
        }
        overview.newGptChat = { BrowserActionLambda(this, 16)() }
    }

    // The toolbar (ToolbarComposeView): the actions in the order the toolbar configuration saved
    lateinit var toolbarView: ToolbarComposeView
    val preferences by lazy { GlobalContext.get().get<AppPreferences>() }

    private fun setUpToolbar() {
        toolbarView = toolbar as ToolbarComposeView
        BrowserActionLambda(this, 7)()
    }

    override fun onResume() {
        super.onResume()
        refreshToolbar()
        applyWebSettings()
        tabController.tabs.forEach { it.webView.onResume() }
    }

    override fun onPause() {
        super.onPause()
        // The pages' sound and video stop with the screen, unless background media is on
        if (!preferences.continueMedia) tabController.tabs.forEach { it.webView.onPause() }
    }

    /** The web settings as saved now (BrowserWebController), in every open tab: a change in the settings reaches them. */
    fun applyWebSettings() = tabController.tabs.forEach { BrowserWebController(this, it.webView, preferences) }

    /** Shows the saved actions, the tab count, the tabs (when several) and the shown page's title and position. */
    fun refreshToolbar() {
        val tabs = tabController.tabs
        toolbarView.toolbarActionInfoList = preferences.toolbarItems().map { ToolbarActionInfo(it) }
        toolbarView.tabCount = tabs.size.toString()
        toolbarView.shouldShowTabs = tabs.size > 1
        toolbarView.albumList = tabs.map { BrowserTab(it, this) }
        toolbarView.albumFocusIndex.value = tabs.indexOf(tabController.currentTab)
        toolbarViewModel.toolbarState.value = tabController.currentTab?.incognito == true
        if (!::webView.isInitialized) return
        toolbarView.title = webView.title.orEmpty()
        toolbarView.pageInfo = pageInfo()
    }

    /** The screenful of the page shown and the page's screenfuls, as "4/21". */
    fun pageInfo(): String {
        val height = webView.height.coerceAtLeast(1)
        val pages = maxOf(1, Math.ceil(webView.contentHeight * webView.scale / height.toDouble()).toInt())
        return "${minOf(pages, webView.scrollY / height + 1)}/$pages"
    }

    /** The menu: find in page, the toolbar configuration, read aloud, translating or chatting about the page and the actions not on the toolbar. */
    fun showBrowserMenu() {
        val shown = preferences.toolbarItems()
        val actions = ActionType.entries.filter { it.browserAction != null && it !in shown }
        val items = listOf(getString(R.string.browser_menu_find), getString(R.string.browser_menu_toolbar), getString(R.string.read_aloud), getString(R.string.browser_menu_translate), getString(R.string.chat_with_page)) + actions.map { getString(it.labelRes) }
        AlertDialog.Builder(this).setItems(items.toTypedArray()) { _, which ->
            when (which) {
                0 -> showFindInPage()
                1 -> startActivity(Intent(this, ToolbarConfigActivity::class.java))
                2 -> ReadAloudDialog().show(supportFragmentManager, null)
                3 -> lifecycleScope.launch { translatePage() }
                4 -> BrowserActionLambda(this, 10)()
                else -> actionDispatcher.dispatch(actions[which - 5].browserAction!!)
            }
        }.show()
    }

    // Gestures (BrowserTouchHandler): the touch overlay while it shows, the popup a move hides, the link menu
    var overlay: TouchOverlay? = null
    var overlayVisible = false
    var popupView: View? = null

    fun appPreferences(): AppPreferences = preferences

    fun actionDispatcher(): BrowserActionDispatcher = actionDispatcher

    /** With the setting "volume page turn" on, the volume keys turn the page (page up, page down). */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val up = keyCode == KeyEvent.KEYCODE_VOLUME_UP
        if (!preferences.volumePageTurn || !up && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) return super.onKeyDown(keyCode, event)
        actionDispatcher.dispatch(if (up) BrowserAction.CURSOR_UP else BrowserAction.CURSOR_DOWN)
        return true
    }

    // The link menu (ActionCallback kind 3): shown where the screen was last touched
    var lastTouchEvent: MotionEvent? = null
    var contextMenuDialog: ContextMenuDialog? = null
    var contextMenuShown = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        lastTouchEvent?.recycle()
        lastTouchEvent = MotionEvent.obtain(ev)
        return super.dispatchTouchEvent(ev)
    }

    // Translation: the page translated with its tab's engine, the translation bar, the popup
    // for a selected text and the translation settings sheet
    /** The bar shown while the shown tab is translated; a tap opens the translation settings. */
    @JvmField
    var translateView: View? = null

    val translationViewModel by lazy { ViewModelProvider(this)[TranslationViewModel::class.java] }

    /** The translation popup's view model, reading the saved target language. */
    val popupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { SearchViewModel(Settings(preferences.prefs), utilService) } })[SearchViewModel::class.java]
    }

    /** The shown tab. */
    fun getCurrentHost(): BrowserHostOwner? = webView as? BrowserHostOwner

    /** Translates the shown page with its tab's engine, or with [api], which the tab then keeps. */
    suspend fun translatePage(api: Api? = null) {
        val host = getCurrentHost() ?: return
        if (translateView == null) {
            translateView = TextView(this).apply {
                setText(R.string.translation_bar)
                visibility = View.GONE
                setOnClickListener { showTranslationSettings() }
                container.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            }
        }
        DispatchLambda(5, this).invoke(api ?: host.getTranslateApi(), host)
    }

    /** The floating popup translating [text] (a selected word), at [position] or in the middle. */
    fun showTranslation(text: String, position: Point? = null): TranslationDialog {
        popupViewModel.query.value = text
        popupViewModel.setLanguage(popupViewModel.currentSettings().language())
        return TranslationDialog(popupViewModel, webView, position, null).also { it.show(supportFragmentManager, "translation") }
    }

    /** The translation settings sheet, showing the saved languages. */
    fun showTranslationSettings(): TranslationFragment {
        translationViewModel.sourceLanguage.value = preferences.sourceLanguage
        translationViewModel.setTranslateLanguage(preferences.translateLanguage)
        return TranslationFragment(popupViewModel, translationViewModel) { openSettings() }.also { it.show(supportFragmentManager, "translation_settings") }
    }

    private fun <T : View> viewOf(id: Int): T = ActivityCompat.requireViewById(this, id)

    private fun hideKeyboard() = KeyboardUtils.hideKeyboard(this)

    // BrowserActionLambda's parts: the toolbar's state, the look-up service, clearing data, the panels,
    // the custom action
    val toolbarViewModel by lazy { ViewModelProvider(this)[ToolbarViewModel::class.java] }
    val utilService by lazy { LookupService() }
    val dataCleaner by lazy { DataCleaner(this) }

    /** A page of [tab] finished loading: the shown tab's goes through PageFinishedCoroutine, another translated tab translates it. */
    fun onPageFinished(tab: BrowserHostOwner) {
        if (tab === webView) lifecycleScope.launch { PageFinishedCoroutine(this@BrowserActivity).run() }
        else if (tab.isTranslated()) tab.refreshTranslation()
    }

    /** Closes what is open over the page: the tab and history panel, else the find bar, else the selection menu. */
    fun closeActivePanel() {
        when {
            overview.visibility == View.VISIBLE -> overview.dismiss()
            isFindInPageOpen -> closeFindInPage()
            else -> selectionMenu().dismiss()
        }
    }

    /** With no custom action, the menu. */
    fun showDefaultAction() = showBrowserMenu()

    /** Loads the shown page again (BrowserLambda kind 1). */
    fun refreshBrowser() {
        webView.reload()
        refreshToolbar()
    }

    // The start path (initBrowser, browserStartCoroutine, browserLaunchCoroutine): the start page, the
    // screen's flows, the history the page visited last comes from, the overlay button
    val pageViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }
    val viewModel by lazy { ViewModelProvider(this)[BrowserViewModel::class.java] }
    val browserViewModel: BrowserViewModel get() = viewModel
    val pageRepository by lazy { get<TabRepository>() }
    var overlayButton: OverlayButtonView? = null

    /** Opens [url] as the screen's start, in place of the page visited last. */
    fun openStartUrl(url: String) {
        pageViewModel.startUrlState.value = url
        openUrl(url)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
        BrowserActionLambda(this, 13)()
        overlayButton?.showFor(false)
        // The page's selection ended: its menu goes with it
        if (selectionMenu().actionMode === mode) selectionMenu().apply { actionMode = null; dismiss() }
    }

    companion object {
        const val BOOKMARKS_TAG = "bookmarks"

        /** [BrowserActivity.translatePage] as compiled-form Java calls it (BrowserContinuation2). */
        @JvmStatic
        suspend fun translatePage(activity: BrowserActivity) = activity.translatePage()
        /** The action ReadAloudDialog brings this screen back with (CallbackDispatcher 11). */
        const val READ_ALOUD_ACTION = "action_read_aloud"
        private const val TTS_TAG = "tts"
        /** The page's text (its body's), for the chat about it. */
        private const val PAGE_TEXT_SCRIPT = "document.body ? document.body.innerText : ''"

        /** Wraps the page's selection in a mark of the colour COLOR (#RRGGBBAA). */
        private const val HIGHLIGHT_SCRIPT = "(function(){var s=window.getSelection();if(!s.rangeCount)return;" +
            "var m=document.createElement('mark');m.style.backgroundColor='COLOR';" +
            "try{s.getRangeAt(0).surroundContents(m);}catch(e){}s.removeAllRanges();})()"

        /** Loads a new ad of [size] into the banner, on the main thread (BrowserAdTask calls it from its timer). */
        @JvmStatic
        fun updateBanner(activity: BrowserActivity, size: BannerAdSize) {
            activity.runOnUiThread { activity.bannerAd = activity.loadBanner(size) }
        }

        /**
         * [BrowserActivity.openUrl] with default arguments: each set bit of [mask] (1 title, 4 newTab,
         * 8 inBackground) takes that parameter's default instead of the value passed.
         */
        @JvmStatic
        fun openUrl(activity: BrowserActivity, title: String?, url: String, newTab: Boolean, inBackground: Boolean, mask: Int) {
            activity.openUrl(
                if (mask and 1 != 0) null else title,
                url,
                if (mask and 4 != 0) false else newTab,
                if (mask and 8 != 0) false else inBackground,
            )
        }
    }

    /** Loads an ad of the given size into the inline banner (binding.c) and returns the banner. */
    fun loadBanner(adSize: BannerAdSize): BannerAdView = (binding.c as BannerAdView).apply {
        setAdUnitId("R-M-XXXXXXX-X")
        setAdSize(adSize)
        loadAd(AdRequest.Builder().build())
    }

    // Ads: the site chosen on AdActivity ("adenter") opens once; the banner above the toolbar loads once laid
    // out (LayoutReadyListener 0) and again each minute (BrowserAdTask); an interstitial is shown when loaded
    // (InterstitialListener 0), and after every third one the Play review is asked for.
    var interstitialAd: InterstitialAd? = null
    val reviewManagerLazy: Lazy<ReviewManager> = inject()
    var scrollSync: ScrollSync? = null
    private val bannerTimer = Timer()
    private var loadingRefresh: java.util.TimerTask? = null
    private val adSettings get() = getSharedPreferences("APP_SETTINGS", MODE_PRIVATE)

    /** Interstitials requested so far (kept across starts). */
    var interstitialCount: Int
        get() = adSettings.getInt("interstitials", 0)
        set(value) = adSettings.edit().putInt("interstitials", value).apply()

    private fun setUpAds() {
        adSettings.getString("adenter", null)?.let {
            adSettings.edit().remove("adenter").apply()
            openStartUrl(it)
        }
        val banner = BannerAdView(this)
        val bar = FrameLayout(this).apply { addView(banner) }
        (toolbar.parent as ViewGroup).addView(bar, (toolbar.parent as ViewGroup).indexOfChild(toolbar))
        binding.c = banner
        binding.d = bar
        banner.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(0, this))
        val metrics = resources.displayMetrics
        val size = BannerAdSize.inlineSize(this, (metrics.widthPixels / metrics.density).roundToInt(), 60)
        bannerTimer.schedule(BrowserAdTask(this, size, 0), 60_000L, 60_000L)
        interstitialCount++
        InterstitialAdLoader(this).apply { setAdLoadListener(InterstitialListener(this@BrowserActivity, 0)) }
            .loadAd(AdRequestConfiguration.Builder("R-M-XXXXXXX-X").build())
    }

    /** A sound played for the page (MediaPlaybackListener) has ended or failed: its player is let go. */
    var mediaPlayer: MediaPlayer? = null

    fun onPlaybackCompleted() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /** Hides the banner bar and the toolbar (scrolling down, with hideBarOnScroll). */
    fun hideBottomBar() {
        binding.d.visibility = View.GONE
        toolbar.visibility = View.GONE
    }

    override fun onDestroy() {
        bannerTimer.cancel()
        super.onDestroy()
    }

    // Read aloud: this screen's read-aloud, and the host of VoiceFragment's reading panel
    val speechViewModel: app.dictionary.SpeechViewModel by lazy { ViewModelProvider(this)[app.dictionary.SpeechViewModel::class.java] }

    /** The text read aloud now, if any. */
    fun currentEntry(): app.dictionary.AudioChunk? = speechViewModel.outputState.value.takeIf { it.isNotEmpty() }?.let { app.dictionary.AudioChunk(null, it, 0) }

    /** Tells [callback] each text read aloud from now on. */
    fun registerCallback(callback: app.ui2.HostCallback) {
        lifecycleScope.launch { speechViewModel.outputState.collect { callback(it) } }
    }
}

/** BrowserActivity's views: a the root, the toolbar, c the inline banner, d the bar holding it. */
class BrowserBinding(val a: View, val toolbar: View) {
    lateinit var c: View
    lateinit var d: View
}

/** A second pane that follows the page's scrolling while [options] say so. */
class ScrollSync(private val options: Options, private val view: View) {
    fun options() = options
    fun view() = view

    class Options(private val syncScroll: Boolean) {
        fun syncScroll() = syncScroll
    }
}
