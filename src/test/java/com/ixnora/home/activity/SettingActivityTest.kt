/*
 * Tests the settings screen and the quick settings panel against a live browser. SettingActivity
 * is built from the very intent the browser starts for OPEN_SETTINGS. Its Compose rows are read
 * and clicked by their text, and list choices are made in the latest AlertDialog. Results are
 * checked in AppPreferences from Koin and in the browser's web views. Call order matters:
 * openFromBrowser must set browserController before a test pauses it, and choose only works after
 * a click has opened a list dialog.
 */
package com.ixnora.home.activity

import actions.BrowserAction
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dictionary.SpeechViewModel
import app.dictionary.TtsType
import app.util.AppPreferences
import com.ixnora.home.activity.ComposeScreen.nodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * A getter, so each read fetches AppPreferences from the Koin context current at that moment.
     */
    private val preferences: AppPreferences get() = GlobalContext.get().get()

    /**
     * Advances the main looper by 100 ms so clicks and recomposition settle before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    // The settings screen as the browser's OPEN_SETTINGS starts it.
    private lateinit var browserController: org.robolectric.android.controller.ActivityController<BrowserActivity>

    private fun openFromBrowser(): Pair<BrowserActivity, SettingActivity> {
        browserController = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        val browser = browserController.get()
        browser.actionDispatcher.dispatch(BrowserAction.OPEN_SETTINGS)
        // nextStartedActivity pops the recorded intent. Its class is checked, then SettingActivity
        // is built from that same intent so anything the browser put in it reaches the screen.
        val started = shadowOf(browser).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)
        // idle after setup lets the Compose content come up before texts or click read it.
        return browser to Robolectric.buildActivity(SettingActivity::class.java, started).setup().get().also { idle() }
    }

    private fun texts(activity: SettingActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: SettingActivity, text: String) {
        // Clicks the first node carrying exactly this text; a missing node or click action fails
        // the test.
        nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun choose(label: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // single needs exactly one entry equal to label. performItemClick with a null view still
        // reaches the list's item click listener.
        val index = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == label }
        list.performItemClick(null, index, index.toLong())
        idle()
    }

    @Test
    fun aSwitchChangedInTheSettingsReachesTheBrowser() {
        val (browser, settings) = openFromBrowser()
        assertTrue(listOf("General", "Data", "Read aloud").all { it in texts(settings) })
        // createWebView builds a fresh web view, so true before and false after the click shows
        // new views follow the preference.
        assertTrue(browser.createWebView().settings.javaScriptEnabled)
        click(settings, "JavaScript")
        assertFalse(preferences.enableJavascript)
        assertFalse(browser.createWebView().settings.javaScriptEnabled)
        // and the open tab's, once the browser is back
        browserController.pause().resume()
        assertFalse(browser.webView.settings.javaScriptEnabled)
    }

    @Test
    fun theMenuButtonsLongPressOpensQuickSettingsWhoseTilesToggleAndAct() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // Long-pressing the PERMANENT toolbar item opens the "quick_settings" dialog.
        browser.toolbarView.onItemLongClick(app.action.ActionType.PERMANENT)
        idle()
        fun tap(text: String) {
            // The panel is looked up again on each tap, because it is reopened between taps after
            // Share.
            val panel = browser.supportFragmentManager.findFragmentByTag("quick_settings") as app.settings.ui.QuickSettingsDialog
            (panel.requireComposeView().getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        tap("JavaScript")
        // Both the stored preference and the current page's settings must be off.
        assertFalse(preferences.enableJavascript || browser.webView.settings.javaScriptEnabled)
        // Cookies and the desktop site reach the page as well
        tap("Cookies")
        tap("Desktop site")
        // Cookies no longer accepted and a user agent without "Mobile" show that both toggles
        // reached the page.
        assertFalse(android.webkit.CookieManager.getInstance().acceptCookie() || "Mobile" in browser.webView.settings.userAgentString)
        tap("Share")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(browser).nextStartedActivity.action)
        browser.toolbarView.onItemLongClick(app.action.ActionType.PERMANENT)
        idle()
        // A section closed stays closed
        tap("Page")
        // Closing the Page section is stored as showShareSaveMenu set to false.
        assertFalse(preferences.showShareSaveMenu)
        tap("General")
        // The General tile starts SettingActivity.
        assertEquals(SettingActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePdfPaperSizeIsPickedAndSaved() {
        val (_, activity) = openFromBrowser()
        // linkAction with the PDF paper size setting opens a list dialog. Item 2 is expected to
        // store US_LETTER's ordinal; the -1 default makes a missing value fail.
        activity.linkAction(settings.Setting(com.ixnora.home.R.string.setting_pdf_paper_size))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        idle()
        assertEquals(app.model.PaperSize.US_LETTER.ordinal, preferences.prefs.getInt("pdf_paper_size", -1))
    }

    @Test
    fun aLinkSettingStartsTheDataListOfItsType() {
        val (_, settings) = openFromBrowser()
        click(settings, "Data")
        // Travel, inside the Data section, must start DataListActivity with its type in the "type"
        // extra.
        click(settings, "Travel")
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(DataListActivity::class.java.name, started.component!!.className)
        assertEquals(WhiteListType.travel, started.getSerializableExtra("type"))
    }

    @Test
    fun enumAndIndexedSettingsSaveTheChosenEntry() {
        val (_, settings) = openFromBrowser()
        // These are set before the section opens, so the engine row reads "Online voices".
        preferences.useGptTts = true
        preferences.gptKey = "key"
        click(settings, "Read aloud")
        click(settings, "Read-aloud engine: Online voices")
        choose("System")
        // A new SpeechViewModel reads the engine from preferences, so SYSTEM here means the choice
        // was stored.
        assertEquals(TtsType.SYSTEM, SpeechViewModel().engineType)
        preferences.gptKey = ""
        click(settings, "Reading speed: 100%")
        choose("150%")
        // The "150%" entry is stored as the number 150.
        assertEquals(150, preferences.speechRate())
        // The rows recompose with the new values in their labels.
        assertTrue(listOf("Read-aloud engine: System", "Reading speed: 150%").all { it in texts(settings) })
    }
}
