package app.web

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.ixnora.home.activity.BrowserActivity

/**
 * Two-pane mode's side pane (BrowserActivity.enterTwoPaneMode): a chat about the page in its own
 * web view's chat panel (binding.c) with a button that hides the pane (binding.d); the chat runs on
 * the activity's scope.
 */
class TwoPaneController(val activity: BrowserActivity) {
    private val chatView = BrowserWebView(activity)

    val binding = TwoPaneBinding(LinearLayout(activity), LinearLayout(activity), ImageButton(activity))

    val scope get() = activity.lifecycleScope

    init {
        binding.a.orientation = LinearLayout.VERTICAL
        binding.d.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        binding.d.setOnClickListener { binding.a.visibility = View.GONE }
        binding.c.addView(ComposeView(activity).apply {
            setContent { MaterialTheme { ChatPanel(chatView, "Chat With Web") { binding.a.visibility = View.GONE } } }
        })
        binding.a.addView(binding.d)
        binding.a.addView(binding.c)
    }

    /** The web view the pane's chat belongs to. */
    fun webView(): BrowserWebView = chatView

    fun show() {
        binding.a.visibility = View.VISIBLE
    }
}

/** The side pane's views: a its root, c the chat's container, d the close button. */
class TwoPaneBinding(val a: LinearLayout, val c: LinearLayout, val d: ImageButton)
