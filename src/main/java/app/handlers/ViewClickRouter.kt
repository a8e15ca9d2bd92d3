/*
 * Routes a view click to one of nine handlers chosen by source, using two untyped operands. Some
 * cases forward to other objects. Others load an article URL in the browser's current WebView, or
 * open the browser with a send intent. Two cases run a callback and then dismiss its dialog, and
 * the last launches a coroutine job for a text item.
 */
package app.handlers

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.browser.UrlBuilder
import app.dialogs.DialogHelper
import app.floating.TextClickJob
import app.floating.TextItemController
import app.util.ArticleDto
import com.ixnora.home.activity.BrowserActivity
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch
import yads.g72
import yads.pb
import yads.r90
import yads.u90

class ViewClickRouter(private val target: Any, private val source: Int, private val value: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (source) {
            0 -> g72.a(target as g72, value as CheckBox, v)
            1 -> yads.n0_2.a(target as yads.n0_2, value as u90, v)
            2 -> pb.a(target as pb, value as r90, v)
            3 -> {
                val world = target as BrowserActivity
                val article = value as ArticleDto
                val factory = world.urlFactory()
                // The article is stored on the factory before the URL is built from it, and the
                // result replaces the current page.
                factory.article = article
                val url = UrlBuilder.buildUrl(factory, null, article, 1)
                world.currentWebView().loadUrl(url)
            }
            4 -> DivActionBinder.a(target as Expression, value as BindingContext, v)
            5 -> {
                val holder = target as DialogHelper
                val root = value as AlertDialog
                val anchor = holder.activity
                // The SEND intent names BrowserActivity explicitly, so it opens there with the
                // address as its text; the dialog is dismissed after the start.
                val intent = Intent(anchor, BrowserActivity::class.java)
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", "https://www.instapaper.com/user/register")
                anchor.startActivity(intent)
                root.dismiss()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Any?, *>
                val dialog = value as AlertDialog
                // The callback runs with null before the dialog closes.
                callback.invoke(null)
                dialog.dismiss()
            }
            7 -> {
                val dialog = value as AlertDialog
                (target as Function0<*>).invoke()
                dialog.dismiss()
            }
            else -> {
                val queue = target as TextItemController
                // The job starts in the controller's scope, and onClick returns without waiting
                // for it.
                queue.scope.launch(block = TextClickJob(queue, value as TextView, null))
            }
        }
    }
}
