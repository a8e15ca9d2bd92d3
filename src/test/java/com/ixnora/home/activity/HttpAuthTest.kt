/*
 * Checks the HTTP sign-in dialog. The web view client's onReceivedHttpAuthRequest opens a
 * "http_auth" fragment, whose Compose fields and buttons are driven through semantics actions. A
 * RecordingAuthHandler records whether the request was answered or cancelled. Both requests run in
 * order in one browser, so the second depends on the login saved by the first.
 */
package com.ixnora.home.activity

import android.os.Looper
import android.webkit.RecordingAuthHandler
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bookmarks.BrowserSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HttpAuthTest {
    /**
     * Advances the main looper by 100 ms so posted work and recomposition finish after each
     * action.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The first child of the dialog's composeView is treated as the Compose root. Merged semantics
     * put a label's text on the node that carries the edit or click action.
     */
    private fun nodes(dialog: BrowserSettingsFragment): List<SemanticsNode> =
        (dialog.composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun labelled(dialog: BrowserSettingsFragment, text: String) =
        nodes(dialog).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun type(dialog: BrowserSettingsFragment, label: String, text: String) {
        // Invoking SetText on the labelled field stands for typing. The action is nullable, hence
        // !!.
        labelled(dialog, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun signIn(browser: BrowserActivity, handler: RecordingAuthHandler): BrowserSettingsFragment {
        // Both requests pass the same host and realm, so a login saved on the first can be offered
        // on the second.
        shadowOf(browser.webView).webViewClient.onReceivedHttpAuthRequest(browser.webView, handler, "intranet.test", "staff")
        idle()
        return browser.supportFragmentManager.findFragmentByTag("http_auth") as BrowserSettingsFragment
    }

    @Test
    fun theSignInRequestIsAnsweredWithTheTypedLogin() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val handler = RecordingAuthHandler()
        var dialog = signIn(browser, handler)
        type(dialog, "User name", "ann")
        type(dialog, "Password", "secret")
        labelled(dialog, "Save for this site").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        labelled(dialog, "OK").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The pairs nest as (("ann", "secret"), false): the handler must hold that login as its
        // answer and must not be cancelled.
        assertEquals("ann" to "secret" to false, handler.answer to handler.cancelled)
        assertEquals(null, browser.supportFragmentManager.findFragmentByTag("http_auth"))

        // Saved for the host, the login fills the next request's fields.
        val next = RecordingAuthHandler()
        dialog = signIn(browser, next)
        // The field's text is wrapped in a list, so a missing EditableText compares as null and
        // fails the assertion.
        assertEquals(listOf("ann"), labelled(dialog, "User name").config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) })
        // Cancelled, the request is refused
        labelled(dialog, "Cancel").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // No answer and a cancelled flag show that Cancel refused the request.
        assertEquals(null to true, next.answer to next.cancelled)
    }
}
