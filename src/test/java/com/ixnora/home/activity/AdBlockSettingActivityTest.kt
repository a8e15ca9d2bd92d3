/*
 * Checks the ad-block settings screen against the AdFilter library's view model, which both the
 * screen and BrowserActivity use and which the tests read through filters. Filter lists are
 * written to temporary files and added by file URI. load() then asks the browser's web view client
 * to intercept a request: a non-null answer means the request was blocked, and null means it may
 * load. The screen is built with Compose, so tap and ComposeScreen find nodes by text or test tag,
 * run their click actions and then let the main looper advance.
 */
package com.ixnora.home.activity

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import io.github.edsuns.adfilter.AdFilter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdBlockSettingActivityTest {
    /**
     * A getter, so each use calls AdFilter.create with the current application and reads its view
     * model again.
     */
    private val filters get() = AdFilter.create(RuntimeEnvironment.getApplication()).viewModel

    private fun addFilter(): String {
        // One comment line and one rule; the rule covers ads.test and its subdomains, since
        // cdn.ads.test is blocked below.
        val list = File.createTempFile("filter", ".txt").apply { writeText("! ads\n||ads.test^\n") }
        // Returns the id the view model gave the new filter, which the delete test compares with
        // the stored keys.
        return filters.addFilter("Test ads", list.toURI().toString()).id
    }

    // Taps the screen's node whose text or test tag is [label]
    private fun tap(activity: Activity, label: String) {
        // Goes from the content view to its first child and then to that child's first child,
        // which must be the Compose root; any other layout fails the cast.
        val view = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Merged nodes are searched, so a node's text also includes the text of its merged
        // children.
        view.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == label || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true
        }.config[SemanticsActions.OnClick].action!!()
        // 32 ms of looper time lets Compose run the frames the click scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32))
    }

    /**
     * Only the URL matters to the filter here; the other request fields are fixed values.
     */
    private fun load(browser: BrowserActivity, url: String) = shadowOf(browser.webView).webViewClient.shouldInterceptRequest(browser.webView, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        // Reported as a subresource request, not a main-frame load.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun aDisabledFilterLetsItsHostsLoad() {
        addFilter()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // A new filter is active as soon as it is added.
        assertNotNull(load(browser, "https://cdn.ads.test/banner.js"))
        // A host that no rule names passes, and the answer is null.
        assertNull(load(browser, "https://example.test/page.js"))

        // The switch's test tag is "switch " followed by the filter name; tapping it turns the
        // filter off for the browser that was already built.
        tap(Robolectric.buildActivity(AdBlockSettingActivity::class.java).setup().get(), "switch Test ads")
        assertNull(load(browser, "https://cdn.ads.test/banner.js"))
    }

    @Test
    fun aFilterIsDeletedOnlyOnceConfirmed() {
        val id = addFilter()
        val settings = Robolectric.buildActivity(AdBlockSettingActivity::class.java).setup().get()
        tap(settings, "Delete")
        // The dialog is fetched before confirming, so the state before confirmation can be checked
        // first.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The filter is still stored while the dialog is open.
        assertEquals(setOf(id), filters.filters.value.keys)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion finishes on the main looper, so the looper is drained before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptySet<String>(), filters.filters.value.keys)
    }

    @Test
    fun aListAddedOnTheScreenBlocksItsHostsInTheBrowser() {
        val list = File.createTempFile("filter", ".txt").apply { writeText("||ads.test^\n") }
        val settings = Robolectric.buildActivity(AdBlockSettingActivity::class.java).setup().get()
        // An empty address adds nothing
        ComposeScreen.click(settings, "Add filter list")
        assertEquals(emptySet<String>(), filters.filters.value.keys)
        ComposeScreen.type(settings, 0, list.toURI().toString())
        ComposeScreen.click(settings, "Add filter list")
        // Adding runs on its own time, so the test waits until the screen lists the new address.
        ComposeScreen.awaitUntil { list.toURI().toString() in ComposeScreen.texts(settings) }
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // The browser is built after the list was added, so its filter already holds the rule.
        assertNotNull(load(browser, "https://cdn.ads.test/banner.js"))
        // Refresh reads the lists again; close leaves the screen
        list.writeText("||ads.test^\n||track.test^\n")
        ComposeScreen.click(settings, "Refresh")
        assertNotNull(load(browser, "https://track.test/pixel.gif"))
        ComposeScreen.click(settings, "Close")
        // Close finishes the activity.
        assertTrue(settings.isFinishing)
    }
}
