/*
 * Starts a chat about the page shown in the current WebView, in one of two places. In two-pane
 * mode the chat runs in the second pane's WebView under the controller's scope, and its container
 * and button are lifted above the bottom edge. Otherwise a panel is opened and the chat runs in
 * the current WebView under the activity's lifecycle scope. In both cases the optional first
 * message is sent only after the chat has been started.
 */
package app.ui2

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.translate2.ChatMessage
import app.util.RestartHelper
import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.CoroutineScope

/** Starts a chat about the current page, either in the two-pane layout or in a panel. */
class SyncPageInfoCoroutine(
    val activity: BrowserActivity,
    val message: ChatMessage?,
    val webContent: String,
    val twoPane: Boolean,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val ownerScope = activity.lifecycleScope
        var url = ""
        // Defaults used when the WebView has no title or URL yet: for example, a page still
        // loading gives "No Title" and an empty URL.
        var title = "No Title"
        if (twoPane) {
            // Entered before the page is read and the controller is shown, so the second pane
            // exists when the chat starts.
            activity.enterTwoPaneMode()
            val pageTitle = activity.currentWebView().title
            if (pageTitle != null) {
                title = pageTitle
            }
            val pageUrl = activity.currentWebView().url
            if (pageUrl != null) {
                url = pageUrl
            }
            val controller = activity.twoPaneController
            controller.show()
            // The chat runs under the controller's own scope, not the activity's lifecycle scope.
            controller.webView().startChat(controller.scope, webContent, title, url)
            val binding = controller.binding
            val container = binding.c as LinearLayout
            val containerParams = container.layoutParams as ViewGroup.MarginLayoutParams
            val controllerActivity = controller.activity
            // A 55 dp bottom margin, converted to pixels for the controller's activity, lifts the
            // chat container clear of the bottom edge.
            containerParams.bottomMargin = RestartHelper.dpToPx(controllerActivity, 55)
            // The params object is assigned back so the view picks up the new margin and is laid
            // out again.
            container.layoutParams = containerParams
            val button = binding.d as ImageButton
            val buttonParams = button.layoutParams as ViewGroup.MarginLayoutParams
            buttonParams.bottomMargin = RestartHelper.dpToPx(controllerActivity, 55)
            // The button gets the same 55 dp margin, so it stays level with the container.
            button.layoutParams = buttonParams
            if (message != null) {
                // Sent only after startChat. If the chat client is still null, the message is
                // dropped without an error.
                activity.twoPaneController.webView().chatClient?.send(message)
            }
        } else {
            val pageTitle = activity.currentWebView().title
            // Falls back to the same defaults as the two-pane branch when the WebView has no title
            // or URL.
            val chatTitle = pageTitle ?: title
            val pageUrl = activity.currentWebView().url
            val chatUrl = pageUrl ?: url
            // The panel is opened before the chat starts in the current WebView.
            activity.openPanel("Chat With Web")
            activity.currentWebView().startChat(ownerScope, webContent, chatTitle, chatUrl)
            if (message != null) {
                activity.currentWebView().chatClient?.send(message)
            }
        }
    }
}
