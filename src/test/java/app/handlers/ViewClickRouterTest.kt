/*
 * Drives ViewClickRouter through two routes inside a BrowserActivity. With 3 and an article, the
 * click loads the article's URL in the current WebView. With 5 and a shown dialog, the click
 * starts BrowserActivity with a send intent that carries a registration link, and dismisses the
 * dialog.
 */
package app.handlers

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialogs.DialogHelper
import app.util.ArticleDto
import com.ixnora.home.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewClickRouterTest {
    @Test
    fun articleOpensInTheWebViewAndRegisterLinkOpensTheBrowser() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val view = View(activity)

        // Here the click must load the ArticleDto's URL, as the WebView shadow's last loaded URL
        // shows.
        ViewClickRouter(activity, 3, ArticleDto("A", "https://example.org/a")).onClick(view)
        assertEquals("https://example.org/a", shadowOf(activity.currentWebView()).lastLoadedUrl)

        val dialog = AlertDialog.Builder(activity).setMessage("register").show()
        // Here the click must start BrowserActivity itself with ACTION_SEND and the link as
        // EXTRA_TEXT, and must close the dialog it was given.
        ViewClickRouter(DialogHelper(activity), 5, dialog).onClick(view)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("https://www.instapaper.com/user/register", intent.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(dialog.isShowing)
    }
}
