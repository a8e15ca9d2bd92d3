package com.ixnora.home.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.action.ActionType
import app.toolbar.ToolbarActionInfo
import app.util.AppPreferences
import com.ixnora.home.view.viewControllers.ToolbarComposeView
import org.koin.core.context.GlobalContext
import app.bookmarks.BrowserSettingsFragment
import app.clipboard.Clipboard
import app.search.SearchBarViewModel
import app.tabs.OverviewDialogController
import app.tabs.TabController
import app.translate.BrowserHost
import app.translate.TabInfo
import app.ui2.FileUploadCallback
import app.ui2.SaveHistoryCoroutine
import app.ui2.UrlValidationCoroutine
import app.util.HistoryDao
import app.web.BrowserHostOwner
import app.web.BrowserWebView
import browser.BrowserActionDispatcher
import com.ixnora.home.R
import io.github.edsuns.adfilter.AdFilter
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
import org.koin.android.ext.android.inject
import java.io.File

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

    // Built here until the app's Koin module provides them
    val historyDao by lazy { HistoryDao() }
    val searchViewModel by lazy { ViewModelProvider(this)[SearchBarViewModel::class.java] }
    val tabController by lazy { TabController(this) }
    val actionDispatcher by lazy { BrowserActionDispatcher(this) }
    val overviewDialogController by lazy { OverviewDialogController(this, viewOf(R.id.overview), viewOf(R.id.overview_list)) }

    /** The tab closed last, until it is restored. */
    var pendingTab: TabInfo? = null

    var findInPageView: View? = null
    var isFindInPageOpen = false
    var isFullscreen = false

    /** The page's file chooser, waiting for the picked files. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private lateinit var addressBar: EditText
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
        // HTTP sign-in: the page's login request is answered with the name and password typed in
        // BrowserSettingsFragment
        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String?) {
            BrowserSettingsFragment(host) { name, password -> handler.proceed(name, password) }.show(supportFragmentManager, "http_auth")
        }

        // Ad blocking: a request to a host that an enabled filter list (AdBlockSettingActivity) names gets an empty answer
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
            AdFilter.create(this@BrowserActivity).shouldIntercept(view, request).resourceResponse

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            if (view === webView && !addressBar.hasFocus()) addressBar.setText(url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // Pages of the web go into the history, the visit's title or else its address
            if (url != null && URLUtil.isNetworkUrl(url)) {
                val title = view.title?.takeIf { it.isNotBlank() } ?: url
                lifecycleScope.launch { SaveHistoryCoroutine(this@BrowserActivity, title, url).invoke(this) }
            }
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
    }

    /** The screen's views as the banner code (LayoutReadyListener kind 0) reads them; not built yet. */
    lateinit var binding: BrowserBinding
    var bannerAd: BannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A bookmarks screen left open is built again with this screen's callbacks
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == BookmarkFragment::class.java.name) bookmarkFragment() else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        addressBar = viewOf(R.id.address_bar)
        container = viewOf(R.id.web_container)
        toolbar = viewOf(R.id.browser_toolbar)
        setUpToolbar()
        findInPageView = viewOf(R.id.find_in_page)

        addressBar.setOnEditorActionListener { _, actionId, event ->
            val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId != EditorInfo.IME_ACTION_GO && !enter) return@setOnEditorActionListener false
            openUrl(searchViewModel.urlFor(addressBar.text.toString()))
            addressBar.clearFocus()
            hideKeyboard()
            true
        }
        addressBar.setOnLongClickListener {
            lifecycleScope.launch { UrlValidationCoroutine(this@BrowserActivity).run() }
            true
        }
        viewOf<EditText>(R.id.find_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                webView.findAllAsync(s.toString())
            }
        })
        viewOf<View>(R.id.find_close).setOnClickListener { closeFindInPage() }

        showTab(tabController.newTab(homePageUrl, null))
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /** A shared text (ACTION_SEND) opens like the address bar's text: an address, or a search. */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action != Intent.ACTION_SEND) return
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
        openUrl(searchViewModel.urlFor(text))
    }

    /** A web view for a new tab, reporting its pages to this screen. */
    fun createWebView(): BrowserWebView = BrowserHostOwner(this, this).apply {
        settings.javaScriptEnabled = preferences.enableJavascript
        setOnScrollChangeListener { _, _, _, _, _ -> if (this === webView) toolbarView.pageInfo = pageInfo() }
        webViewClient = pageClient
        webChromeClient = chromeClient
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
        addressBar.setText(webView.fetchUrl())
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
        val overview = overviewDialogController
        if (overview.containerView.visibility == View.VISIBLE && !overview.showsHistory) overview.refresh(false)
    }

    fun openTabSwitcher() {
        overviewDialogController.containerView.visibility = View.VISIBLE
        overviewDialogController.refresh(false)
    }

    fun showHistory() {
        overviewDialogController.containerView.visibility = View.VISIBLE
        overviewDialogController.refresh(true)
    }

    /** A page opened in a new tab: the tab list gives way to it. */
    fun onUrlOpened() {
        overviewDialogController.dismiss()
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
        viewOf<EditText>(R.id.find_text).requestFocus()
    }

    fun closeFindInPage() {
        if (findInPageView != null) webView.clearMatches()
        isFindInPageOpen = false
        hideKeyboard()
        findInPageView?.visibility = View.GONE
    }

    /** What can be done with the address in searchViewModel.currentUrl: copy, share, save the page. */
    fun showUrlActions() {
        val url = searchViewModel.currentUrl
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
    val bookmarkManager: BrowserRepository by inject()
    val bookmarkViewModel by lazy { ViewModelProvider(this)[BookmarkViewModel::class.java] }
    val dialogManager by lazy { DialogHelper(this) }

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
        dialogManager.showConfirm(BookmarkFileAction(createBookmarkFileLauncher, 0)) {
            dialogManager.showBookmarkList(true, null) { uri -> if (uri == null) BookmarkFileAction(openBookmarkFileLauncher, 1)() else importBookmarks(uri) }
        }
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
            val file = withContext(Dispatchers.IO) { contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() } }
            bookmarkManager.import(file)
            bookmarkViewModel.loadFolder()
        }
    }

    /** Opens the settings screen. */
    fun openSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    // The toolbar (ToolbarComposeView): the actions in the order the toolbar configuration saved
    lateinit var toolbarView: ToolbarComposeView
    val preferences by lazy { GlobalContext.get().get<AppPreferences>() }

    private fun setUpToolbar() {
        toolbarView = toolbar as ToolbarComposeView
        toolbarView.onItemClick = { type ->
            val action = type.browserAction
            if (action != null) actionDispatcher.dispatch(action) else if (type == ActionType.PERMANENT) showBrowserMenu()
        }
        toolbarView.onItemLongClick = { startActivity(Intent(this, ToolbarConfigActivity::class.java)) }
        toolbarView.onTabClick = { selectTab(it, false) }
        toolbarView.onTabLongClick = { closeTab(it) }
    }

    override fun onResume() {
        super.onResume()
        refreshToolbar()
    }

    /** Shows the saved actions, the tab count, the tabs (when several) and the shown page's title and position. */
    fun refreshToolbar() {
        val tabs = tabController.tabs
        toolbarView.toolbarActionInfoList = preferences.toolbarItems().map { ToolbarActionInfo(it) }
        toolbarView.tabCount = tabs.size.toString()
        toolbarView.shouldShowTabs = tabs.size > 1
        toolbarView.albumList = tabs.toList()
        toolbarView.albumFocusIndex.value = tabs.indexOf(tabController.currentTab)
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

    /** The menu: find in page, the toolbar configuration and the actions not on the toolbar. */
    fun showBrowserMenu() {
        val shown = preferences.toolbarItems()
        val actions = ActionType.entries.filter { it.browserAction != null && it !in shown }
        val items = listOf(getString(R.string.browser_menu_find), getString(R.string.browser_menu_toolbar)) + actions.map { getString(it.labelRes) }
        AlertDialog.Builder(this).setItems(items.toTypedArray()) { _, which ->
            when (which) {
                0 -> showFindInPage()
                1 -> startActivity(Intent(this, ToolbarConfigActivity::class.java))
                else -> actionDispatcher.dispatch(actions[which - 2].browserAction!!)
            }
        }.show()
    }

    private fun <T : View> viewOf(id: Int): T = ActivityCompat.requireViewById(this, id)

    private fun hideKeyboard() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    companion object {
        const val BOOKMARKS_TAG = "bookmarks"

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
}

/** BrowserActivity's views: c the inline banner. */
class BrowserBinding(val c: View)
