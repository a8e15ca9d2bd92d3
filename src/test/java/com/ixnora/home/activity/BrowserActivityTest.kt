/*
 * Exercises BrowserActivity end to end under Robolectric: the address bar, toolbar, tabs and their
 * panel, history, search suggestions, shared text, file picking, selection menus, find in page and
 * read aloud. Most tests build the activity with start() and act through its views, its
 * actionDispatcher or its own methods. They then drain the main looper and read the result from
 * the shadow web view's last loaded URL, or from toasts, dialogs or fragments. Compose parts are
 * driven through their semantics nodes (click, enter) or by touch events at a TextView's centre
 * (tap). Search and suggestion addresses come from system properties, set to loopback before each
 * test and cleared after it.
 */
package com.ixnora.home.activity

import actions.BrowserAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.data.TabKind
import app.holder.BrowserHolder
import app.search.SuggestionsRepository
import app.translate.OpenUrlInBrowser
import app.ui2.FileUploadCallback
import app.ui2.gptQueryLoadCoroutine
import com.ixnora.home.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.SuggestionServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    @Before
    fun searchOnLoopback() {
        // The search engine is a server: the address bar's searches point at loopback (nothing loads here)
        System.setProperty("app.server.search", "http://127.0.0.1:9/search?q=")
        // Suggestions use the same loopback host; tests that need answers point this property at a
        // SuggestionServer.
        System.setProperty("app.server.suggest", "http://127.0.0.1:9/complete/search?q=")
    }

    @After
    fun clearSearch() {
        // Cleared so that neither these values nor the suggestion test's own override carry into
        // the next test.
        System.clearProperty("app.server.search")
        System.clearProperty("app.server.suggest")
    }

    private fun start(intent: Intent? = null): BrowserActivity {
        // An intent is passed only when one is given, so start() with no argument builds the
        // activity with Robolectric's default launch intent.
        val controller = if (intent == null) Robolectric.buildActivity(BrowserActivity::class.java) else Robolectric.buildActivity(BrowserActivity::class.java, intent)
        return controller.setup().get()
    }

    // A compose view's semantics nodes (its first child is the compose root)
    private fun View.nodes(): List<SemanticsNode> {
        // Drained first, so the tree shows the latest state.
        idle()
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each node separate, so a content description or a text field is
        // found on its own node; the cast fails if the first child is not a compose root.
        walk(((this as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return nodes
    }

    private fun View.click(description: String) {
        // last takes the final match in the depth-first order that walk produces; contains matches
        // one entry of the description list.
        nodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    // Types [text] into the view's text field, then presses the keyboard's action key
    private fun View.enter(text: String, submit: Boolean = true) {
        // The first node that accepts SetText is taken as the view's text field.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // With submit = false the text is only set, which tests use to trigger suggestions or
        // find-in-page without running a search.
        if (submit) field.config[SemanticsActions.OnImeAction].action!!()
        idle()
    }

    private fun View.texts(): List<TextView> =
        if (this is TextView) listOf(this) else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    // Taps the text shown in the compose view with a finger
    private fun View.tap(text: String) {
        // The panel's lists draw on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val target = texts().first { it.text.toString() == text }
        val root = (this as ViewGroup).getChildAt(0)
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        // Coordinates are made relative to the root: a text at window (40, 300) sized 100×20,
        // under a root at (0, 200), is tapped at (90, 110).
        val x = at[0] - origin[0] + target.width / 2f
        val y = at[1] - origin[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same spot, 10 ms apart, make a tap for the root's touch
        // handling.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * The non-null assertion makes a missing id fail here rather than later.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The last URL passed to loadUrl on the web view's shadow, or null if there was none.
     */
    private fun BrowserActivity.loaded(): String? = shadowOf(webView).lastLoadedUrl

    private fun BrowserActivity.type(text: String) = view<View>(R.id.address_bar).enter(text)

    @Test
    fun addressBarOpensAddressesAndSearchesWords() {
        val activity = start()
        // A new activity opens about:blank as its start page.
        assertEquals("about:blank", activity.loaded())
        activity.type("https://a.test/page?x=1")
        assertEquals("https://a.test/page?x=1", activity.loaded())
        activity.type(" example.com ")
        assertEquals("https://example.com", activity.loaded())
        activity.type("red fox")
        // Words go to the search address, with the space encoded as +.
        assertEquals("http://127.0.0.1:9/search?q=red+fox", activity.loaded())
    }

    @Test
    fun toolbarGoesBackForwardReloadsZoomsAndTogglesFullscreen() {
        val activity = start()
        val page = shadowOf(activity.webView)
        // Two history entries make b.test current, with a.test behind it.
        page.pushEntryToHistory("https://a.test/")
        page.pushEntryToHistory("https://b.test/")
        activity.tapToolbar("Back")
        assertEquals("https://a.test/", activity.webView.url)
        activity.tapToolbar("Forward")
        assertEquals("https://b.test/", activity.webView.url)
        // No page further on: a toast, the page stays
        activity.tapToolbar("Forward")
        assertEquals("No next page", ShadowToast.getTextOfLatestToast())
        assertEquals("https://b.test/", activity.webView.url)
        activity.tapToolbar("Reload")
        // reloadInvocations counts the reload() calls made on the shadow.
        assertEquals(1, page.reloadInvocations)

        activity.actionDispatcher.dispatch(BrowserAction.ZOOM_IN)
        // Zoom moves in steps of 10 from 100: one step in gives 110, and two steps out then give
        // 90.
        assertEquals(110, activity.webView.settings.textZoom)
        activity.actionDispatcher.dispatch(BrowserAction.ZOOM_OUT)
        activity.actionDispatcher.dispatch(BrowserAction.ZOOM_OUT)
        assertEquals(90, activity.webView.settings.textZoom)

        // Fullscreen hides both the toolbar and the address bar; a second dispatch shows them
        // again.
        activity.actionDispatcher.dispatch(BrowserAction.FULLSCREEN)
        assertEquals(View.GONE, activity.view<View>(R.id.browser_toolbar).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.address_bar).visibility)
        activity.actionDispatcher.dispatch(BrowserAction.FULLSCREEN)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.browser_toolbar).visibility)
        // Back leaves fullscreen rather than the browser
        activity.actionDispatcher.dispatch(BrowserAction.FULLSCREEN)
        // With fullscreen on, back brings the bars back and keeps the activity open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE to false, activity.view<View>(R.id.browser_toolbar).visibility to activity.isFinishing)
    }

    @Test
    fun turningTheDeviceKeepsTheScreenWithItsPopup() {
        val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        val browser = controller.get()
        // The translation popup is a fragment tagged "translation", which the check after the turn
        // looks up.
        browser.showTranslation("red fox")
        idle()
        // The same instance after the change means the activity was not recreated, and the popup
        // fragment stayed with it.
        controller.configurationChange(android.content.res.Configuration(browser.resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        assertSame(browser, controller.get())
        assertTrue(browser.supportFragmentManager.findFragmentByTag("translation") != null)
    }

    @Test
    fun tabsOpenSwitchCloseRestoreAndList() {
        val activity = start()
        val first = activity.tabController.currentTab!!
        // openUrl returns true when it opens a tab, and the new tab becomes current.
        assertTrue(activity.tabController.openUrl("https://b.test/"))
        val second = activity.tabController.currentTab!!
        assertEquals("https://b.test/", activity.loaded())
        // Text that is not an address is refused with false and adds no tab.
        assertFalse(activity.tabController.openUrl("no address"))
        assertEquals(2, activity.tabController.tabs.size)
        // The toolbar's tab counter is text, hence the string.
        assertEquals("2", activity.toolbarView.tabCount)

        activity.actionDispatcher.dispatch(BrowserAction.PREV_TAB)
        assertSame(first.webView, activity.webView)
        // No tab before the first: it stays shown
        activity.actionDispatcher.dispatch(BrowserAction.PREV_TAB)
        assertSame(first.webView, activity.webView)
        activity.actionDispatcher.dispatch(BrowserAction.NEXT_TAB)
        assertSame(second.webView, activity.webView)

        // Closing the current tab shows the tab before it.
        activity.actionDispatcher.dispatch(BrowserAction.CLOSE_TAB)
        assertEquals(listOf(first), activity.tabController.tabs)
        assertSame(first.webView, activity.webView)
        // RESTORE_TAB puts the closed tab back in its old place and shows it, leaving pendingTab
        // null.
        activity.actionDispatcher.dispatch(BrowserAction.RESTORE_TAB)
        assertEquals(listOf(first, second), activity.tabController.tabs)
        assertSame(second.webView, activity.webView)
        assertNull(activity.pendingTab)

        // The toolbar's tab button shows the tab panel with the two tabs
        activity.tapToolbar("Tabs")
        assertEquals(View.VISIBLE, activity.overviewDialogController.containerView.visibility)
        assertEquals(2, activity.overviewDialogController.albumList.value.size)
        activity.overviewDialogController.dismiss()

        // Closing the last tab opens a home page tab
        activity.closeTab(second)
        // closeTab() with no argument closes the current tab, here the only one left, and a fresh
        // home page tab takes its place.
        activity.closeTab()
        assertEquals(1, activity.tabController.tabs.size)
        assertEquals("about:blank", activity.loaded())
    }

    @Test
    fun pagesOpenFromOtherScreensAndInNewTabs() {
        val activity = start()
        // A page's link opens in the browser the page's web view belongs to
        OpenUrlInBrowser(BrowserHolder(activity.webView), "https://c.test/")
        assertEquals("https://c.test/", activity.loaded())
        // The shown page goes to a new tab and the panel's web view is blanked
        val panel = activity.createWebView()
        // runBlocking waits for the coroutine, so its tab change is done before the checks run.
        runBlocking { gptQueryLoadCoroutine(activity, panel) }
        assertEquals("about:blank", shadowOf(panel).lastLoadedUrl)
        assertEquals(2, activity.tabController.tabs.size)
        assertEquals("https://c.test/", activity.loaded())
        // An address the tabs refuse opens nothing and says so
        activity.openUrl("not a page")
        runBlocking { gptQueryLoadCoroutine(activity, panel) }
        assertEquals(2, activity.tabController.tabs.size)
        assertEquals("This address cannot be opened", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun panelAddsClosesAndSelectsTabs() {
        val activity = start()
        val first = activity.tabController.currentTab!!
        // openTabSwitcher shows the overview panel, whose compose tree click() searches.
        activity.openTabSwitcher()
        val panel = activity.view<View>(R.id.overview)
        panel.click("Add tab")
        assertEquals(2, activity.tabController.tabs.size)
        // Adding a tab hides the panel, so the panel is opened again before each later action.
        assertEquals(View.GONE, panel.visibility)
        val second = activity.tabController.currentTab!!
        activity.openTabSwitcher()
        // Close tab in the panel closes the current tab, which is the second one here.
        panel.click("Close tab")
        assertEquals(listOf(first), activity.tabController.tabs)
        activity.actionDispatcher.dispatch(BrowserAction.RESTORE_TAB)
        assertEquals(listOf(first, second), activity.tabController.tabs)
        // A tab's title selects it; closing all tabs leaves one on the home page
        activity.openTabSwitcher()
        // A title is set and updateTabs is called, so the panel shows text that tap() can find.
        first.title = "First"
        activity.updateTabs()
        panel.tap("First")
        assertSame(first.webView, activity.webView)
        activity.openTabSwitcher()
        panel.click("Close all tabs")
        assertEquals(1, activity.tabController.tabs.size)
        assertEquals("about:blank", activity.loaded())
    }

    @Test
    fun visitedPagesStayInTheHistoryAfterRecreation() {
        val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        var activity = controller.get()
        // Fires the web view client's load callbacks on the shadow; after openUrl exactly one
        // history entry exists.
        shadowOf(activity.webView).performSuccessfulPageLoadClientCallbacks()
        activity.openUrl("https://a.test/")
        idle()
        val entry = activity.historyDao.all().single()
        assertEquals(TabKind.History, entry.kind)
        // The entry's time must lie within the last minute, which leaves room for a slow run.
        assertTrue(System.currentTimeMillis() - entry.time in 0..60_000)
        // A new screen opens with the page visited last (its start path)
        val next = start()
        // Polls up to 1000 times at 20 ms, about 20 s, because the last visited page is found by
        // work off the main thread; each pass sleeps and then drains what that work posted.
        for (i in 0 until 1000) {
            if (next.loaded() == "https://a.test/") break
            Thread.sleep(20)
            idle()
        }
        assertEquals("https://a.test/", next.loaded())
        // A screen made anew (with the link menu open) opens the page visited last, without the menu
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The linkHandler message carries the link under the key "url".
        activity.webView.linkHandler.handleMessage(android.os.Message().apply { data = androidx.core.os.bundleOf("url" to "https://b.test/") })
        idle()
        // recreate builds a new activity from the saved state, and the old reference is replaced.
        activity = controller.recreate().get()
        for (i in 0 until 1000) {
            if (activity.loaded() == "https://a.test/") break
            Thread.sleep(20)
            idle()
        }
        assertEquals("https://a.test/", activity.loaded())
        // is checks the type, so a lookup that returns null also passes.
        assertFalse(activity.supportFragmentManager.findFragmentByTag("contextMenu") is app.dialog.ContextMenuDialog)
        // The history panel of the screen made anew lists the page and opens it again
        activity.actionDispatcher.dispatch(BrowserAction.SHOW_HISTORY)
        val panel = activity.view<View>(R.id.overview)
        panel.tap("https://a.test/")
        assertEquals("https://a.test/", activity.loaded())
        // The panel is reopened before its delete-all button is used.
        activity.showHistory()
        panel.click("Delete all history")
        assertTrue(activity.historyDao.all().isEmpty())
        assertTrue(panel.texts().none { it.text.toString() == "https://a.test/" })
        // nor does the address bar offer it for an empty query
        activity.view<View>(R.id.address_bar).enter("", submit = false)
        // 25 passes of 20 ms let the empty query's suggestion work finish before the list is
        // checked.
        repeat(25) { Thread.sleep(20); idle() }
        assertTrue(activity.searchViewModel.recordList.value.none { it.url == "https://a.test/" })
    }

    @Test
    fun addressBarListsTheSearchEnginesSuggestions() {
        SuggestionServer().use { server ->
            System.setProperty("app.server.suggest", server.url + "/complete/search?q=")
            val activity = start()
            val bar = activity.view<View>(R.id.address_bar)
            fun awaitList(listed: Boolean) {
                // Up to 100 polls of 20 ms wait for the list to become non-empty or empty, as
                // listed asks.
                for (i in 0 until 100) {
                    if (activity.searchViewModel.recordList.value.isNotEmpty() == listed) break
                    Thread.sleep(20)
                    idle()
                }
            }
            fun awaitSuggestions(text: String) {
                bar.enter(text, submit = false)
                awaitList(true)
            }
            awaitSuggestions("red fox")
            // The typed text comes first, then the server's answers in their order.
            assertEquals(listOf("red fox", "red fox der", "red fox xof", "red fox 7"), activity.searchViewModel.recordList.value.map { it.title })
            // The clear button (the first icon after the field) takes the engine's suggestions with the text
            val icons = bar.nodes().filter { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
            icons[1].config[SemanticsActions.OnClick].action!!()
            awaitList(false)
            assertEquals("" to emptyList<String>(), activity.searchViewModel.inputTextOrUrl.value.text to activity.searchViewModel.recordList.value.map { it.title })
            awaitSuggestions("red fox")
            bar.tap("red fox xof")
            // The tapped suggestion is searched on the loopback search address, with spaces as +.
            assertEquals("http://127.0.0.1:9/search?q=red+fox+xof", activity.loaded())
        }
    }

    @Test
    fun aFailedSuggestionRequestDoesNotSilenceTheLongerQueries() {
        val activity = start()
        // A separate repository, apart from the activity's view model, that reads the same
        // suggestion address property.
        val repository = SuggestionsRepository()
        runBlocking { repository.fetchSuggestions("re") } // no server yet: the request fails
        SuggestionServer().use { server ->
            System.setProperty("app.server.suggest", server.url + "/complete/search?q=")
            runBlocking { repository.fetchSuggestions("red") }
            // The same repository answers once the server is up, so the earlier failure does not
            // stop later fetches.
            assertEquals(listOf("red", "red der", "red 3"), repository.suggestionsFlow.value.map { it.title })
        }
        // A failed request still offers the visited pages that match
        shadowOf(activity.webView).performSuccessfulPageLoadClientCallbacks()
        activity.openUrl("https://a.test/")
        idle()
        // loadDefaultSuggestions runs first, then a partial host that matches the visited page's
        // address is fetched.
        runBlocking { repository.loadDefaultSuggestions(); repository.fetchSuggestions("a.te") }
        // With the server gone, only the matching history entry is offered.
        assertEquals(listOf("https://a.test/"), repository.suggestionsFlow.value.map { it.url })
    }

    @Test
    fun sharedTextOpensAsAPageOrASearch() {
        val link = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instapaper.com/user/register")
        // An EXTRA_TEXT that is an address loads as it is.
        assertEquals("https://www.instapaper.com/user/register", start(link).loaded())
        val words = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "news")
        // A plain word goes to the search address.
        assertEquals("http://127.0.0.1:9/search?q=news", start(words).loaded())
    }

    @Test
    fun fileChooserHandsThePickedFileToThePageAndSavedPagesCopyToTheUri() {
        val activity = start()
        var picked: Array<Uri>? = null
        val callback = ValueCallback<Array<Uri>> { picked = it }
        // onShowFileChooser returns true when the activity takes the request, and it starts a
        // GET_CONTENT activity for a result.
        assertTrue(shadowOf(activity.webView).webChromeClient.onShowFileChooser(activity.webView, callback, null))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = Uri.parse("content://files/1")
        // The picked URI comes back as the result intent's data and reaches the page's callback as
        // a one-element array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), picked)

        val archive = File(activity.cacheDir, "page.mht").apply { writeText("saved page") }
        val target = Uri.parse("content://documents/page.mht")
        val written = ByteArrayOutputStream()
        // Anything written to target goes to this in-memory stream.
        shadowOf(activity.contentResolver).registerOutputStream(target, written)
        // FileUploadCallback copies the file at the path it receives to the target URI.
        FileUploadCallback(archive.path, activity, target).onReceiveValue(archive.path)
        assertEquals("saved page", written.toString())
    }

    @Test
    fun urlActionsNeedAWebAddress() {
        val activity = start()
        val bar = activity.view<View>(R.id.address_bar)
        // A long press on the bar while about:blank is loaded is refused with a toast, and no
        // dialog opens.
        bar.performLongClick()
        assertEquals("Not a web address", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        activity.openUrl("https://a.test/page")
        bar.performLongClick()
        // currentUrl follows the opened page.
        assertEquals("https://a.test/page", activity.searchViewModel.currentUrl)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog lists three URL actions, the first of them Copy link.
        assertEquals(3, dialog.listView.adapter.count)
        assertEquals("Copy link", dialog.listView.adapter.getItem(0))
    }

    @Test
    fun aTextFieldsSelectionKeepsItsOwnMenu() {
        val browser = start()
        // The address bar's text toolbar (Compose's, with Cut, Copy, Paste, Select all) starts an action mode
        val owner = browser.findViewById<ViewGroup>(R.id.address_bar).getChildAt(0)
        // The text toolbar is reached by calling the compose owner's getTextToolbar method through
        // reflection.
        val toolbar = owner.javaClass.getMethod("getTextToolbar").invoke(owner) as androidx.compose.ui.platform.TextToolbar
        // The four empty lambdas are the menu's item callbacks; the 10×10 rect is where the menu
        // is anchored.
        toolbar.showMenu(androidx.compose.ui.geometry.Rect(0f, 0f, 10f, 10f), {}, {}, {}, {})
        // Any pending page-selection script gets the JSON empty string as its result, as if the
        // page had nothing selected.
        shadowOf(browser.webView).lastEvaluatedJavascriptCallback?.onReceiveValue("\"\"")
        idle()
        // It is not the page's selection: the page's menu stays away
        assertEquals(false to null, browser.selectionMenu().visibilityFlow.value to browser.selectionMenu().actionMode)
    }

    @Test
    fun theSelectionMenuOffersTheTranslateTool() {
        val browser = start()
        browser.showSelectionMenu("red fox")
        // The single item whose action is a ToolAction opens the translation fragment.
        browser.selectionMenu().menuItemsList.value.single { it.onClick is app.bookmarks.ToolAction }.onClick!!()
        idle()
        assertTrue(browser.supportFragmentManager.findFragmentByTag("translation") != null)
    }

    @Test
    fun aSelectionInThePageShowsItsMenuUntilItEnds() {
        val browser = start()
        // Starts an action mode on the page with a callback that accepts it; the returned mode is
        // finished later to end the selection.
        fun select() = browser.webView.startActionMode(object : android.view.ActionMode.Callback {
            override fun onCreateActionMode(mode: android.view.ActionMode, menu: android.view.Menu) = true
            override fun onPrepareActionMode(mode: android.view.ActionMode, menu: android.view.Menu) = false
            override fun onActionItemClicked(mode: android.view.ActionMode, item: android.view.MenuItem) = false
            override fun onDestroyActionMode(mode: android.view.ActionMode) {}
        })!!
        val mode = select()
        // The page gives its selection, which the menu's items act on
        shadowOf(browser.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Cats\"")
        idle()
        assertEquals("Cats" to View.VISIBLE, browser.preferences.selectedText to browser.selectionMenuView!!.visibility)
        mode.finish()
        idle()
        assertEquals(View.GONE, browser.selectionMenuView!!.visibility)
        // A selection that ended before the page answered gets no menu
        val ended = select()
        val answer = shadowOf(browser.webView).lastEvaluatedJavascriptCallback
        ended.finish()
        answer.onReceiveValue("\"Cats\"")
        idle()
        assertFalse(browser.selectionMenu().visibilityFlow.value)
    }

    @Test
    fun findInPageOpensAndCloses() {
        val activity = start()
        activity.showFindInPage()
        assertTrue(activity.isFindInPageOpen)
        assertEquals(View.VISIBLE, activity.findInPageView!!.visibility)
        // Text is typed without submitting, and the bar is then closed with its close button.
        activity.findInPageView!!.enter("word", submit = false)
        activity.findInPageView!!.click("Close find bar")
        assertFalse(activity.isFindInPageOpen)
        assertEquals(View.GONE, activity.findInPageView!!.visibility)
        // "Find in page" on a selection opens it with the selected text in its field
        activity.showSelectionMenu("cats")
        activity.selectionMenu().menuItemsList.value.single { it.title == "Find in page" }.onClick!!()
        idle()
        // The field's editable text holds only the selected text.
        assertEquals(listOf("cats"), activity.findInPageView!!.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        // Back closes it too, and with nothing open leaves the browser
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFindInPageOpen || activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun readAloudFromTheMenuReadsThePageWithItsControls() {
        val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        val browser = controller.get()
        // The system engine is chosen, so the page text goes to the platform TextToSpeech, whose
        // shadow records what was spoken.
        browser.preferences.useGptTts = false
        browser.preferences.ttsType = app.dictionary.TtsType.SYSTEM
        browser.showBrowserMenu()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        idle()
        // ReadAloudDialog's answer brings the browser back with the read-aloud action
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val intent = shadowOf(browser).nextStartedActivity
        assertEquals(BrowserActivity.READ_ALOUD_ACTION, intent.action)
        // The intent is delivered to the same activity as a new intent.
        controller.newIntent(intent)
        // The page's text arrives as the JSON string the page script returned.
        shadowOf(browser.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"Cats sleep.\"")
        idle()
        // The TtsEngine is taken from Koin's global context, and its tts object is what the shadow
        // inspects.
        val engine = org.koin.core.context.GlobalContext.get().get<app.translate2.TtsEngine>().tts
        assertEquals("Cats sleep.", (org.robolectric.shadow.api.Shadow.extract(engine) as org.robolectric.shadows.ShadowTextToSpeech).lastSpokenText)
        val tts = browser.supportFragmentManager.findFragmentByTag("tts") as app.bookmarks.TtsOptionsDialog
        fun tap(text: String) {
            ((tts.requireView() as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.config[SemanticsActions.OnClick].action!!()
            // 100 ms of looper time lets the dialog draw the result of the click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The system voice's language list opens; the language picked there shows
        tap(java.util.Locale.getDefault().displayName)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // French is picked through a LanguagePicker built for the browser; the row then shows
        // French's display name, which the next tap must find.
        app.dialogs.LanguagePicker(browser, 2).pickLanguageTag(java.util.Locale.FRENCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tap(java.util.Locale.FRENCH.displayName)
        // Online voices: the voice picker (VoiceFragment) lists every voice; the one picked is saved for reading
        tap("Online")
        tap(browser.getString(R.string.menu_label_go_to_restricted_voices))
        val picker = tts.childFragmentManager.findFragmentByTag("voices") as app.bookmarks.VoiceFragment
        // The last node with a test tag is taken as a voice; its tag is the language display name
        // plus the voice name, which the final check compares.
        val voice = picker.composeView().nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) != null }
        voice.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The saved voice is read back from the preferences.
        val saved = browser.preferences.voice()
        assertEquals(voice.config[SemanticsProperties.TestTag], "${java.util.Locale.forLanguageTag(saved.languageTag()).displayName} ${saved.voiceName()}")
    }
}
