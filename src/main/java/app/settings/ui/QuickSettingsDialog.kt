/*
 * Shows the quick-settings panel as Compose content inside a fragment hosted by BrowserActivity. A
 * tapped tile's id (a string resource) is looked up first among browser actions, then among
 * setting toggles, then matched against a fixed set of screen commands. A toggle saves to the
 * activity's preferences, re-reads the five switch values so the tiles redraw, applies the web
 * settings and may reload the page.
 */
package app.settings.ui

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import actions.BrowserAction
import app.bookmarks.BaseFragment
import app.bookmarks.MenuToggleAction
import com.ixnora.home.activity.BrowserActivity
import app.bookmarks.ConfigToggleAction
import com.ixnora.home.R
import com.ixnora.home.activity.HighlightsActivity
import com.ixnora.home.activity.ToolbarConfigActivity

/**
 * The browser's quick-settings panel (SettingsGroupList): each tile runs a browser action or flips
 * a setting (ConfigToggleAction); a long press opens the settings. Its two sections stay open or
 * closed as last left (MenuToggleAction).
 */
class QuickSettingsDialog : BaseFragment() {
    /**
     * A tile found here is passed to the activity's action dispatcher after the panel is
     * dismissed; an id in neither map falls through to the when below.
     */
    private val actions = mapOf(
        R.string.qs_reload to BrowserAction.RELOAD, R.string.qs_bookmarks to BrowserAction.BOOKMARKS,
        R.string.qs_page_up to BrowserAction.CURSOR_UP, R.string.qs_page_down to BrowserAction.CURSOR_DOWN,
        R.string.qs_fullscreen to BrowserAction.FULLSCREEN, R.string.qs_save_bookmark to BrowserAction.SAVE_BOOKMARK,
        R.string.qs_zoom_in to BrowserAction.ZOOM_IN, R.string.qs_zoom_out to BrowserAction.ZOOM_OUT,
        R.string.qs_history to BrowserAction.SHOW_HISTORY, R.string.qs_overview to BrowserAction.OPEN_OVERVIEW,
        R.string.qs_forward to BrowserAction.FORWARD, R.string.qs_back to BrowserAction.BACK,
        R.string.qs_tabs to BrowserAction.TAB_SWITCHER, R.string.qs_list_tabs to BrowserAction.LIST_TABS,
        R.string.qs_next_tab to BrowserAction.NEXT_TAB, R.string.qs_prev_tab to BrowserAction.PREV_TAB,
        R.string.qs_restore_tab to BrowserAction.RESTORE_TAB, R.string.qs_close_tab to BrowserAction.CLOSE_TAB,
    )

    // ConfigToggleAction's kinds
    private val toggles = mapOf(
        R.string.qs_incognito to 0, R.string.qs_location to 2, R.string.qs_volume_keys to 3, R.string.qs_media to 4,
        R.string.qs_desktop to 5, R.string.qs_ad_block to 6, R.string.qs_javascript to 7, R.string.qs_cookies to 8,
    )

    override fun setupContent() {
        // The cast fails unless the host is BrowserActivity, and requireActivity throws when the
        // fragment is detached; the panel uses that activity's preferences, dispatcher and web
        // view.
        val browser = requireActivity() as BrowserActivity
        val config = browser.preferences
        // Each call re-reads the five switches from the preferences. The destructuring below picks
        // values by position, not by name, so this order must match it.
        fun flags() = listOf(config.enableJavascript, config.adBlock, config.cookies, config.desktop, config.continueMedia)
        requireComposeView().setContent {
            // remember keeps the list across recompositions; onToggled assigns a fresh one, which
            // redraws the tiles with the saved values.
            val flags = remember { mutableStateOf(flags()) }
            // A setting the page is built with (JavaScript, cookies, ad block, incognito) reloads it
            val onToggled = { reload: Boolean ->
                flags.value = flags()
                browser.applyWebSettings()
                if (reload) browser.actionDispatcher.dispatch(BrowserAction.RELOAD)
            }
            val (javascript, adBlock, cookies, desktop, media) = flags.value
            SettingsGroupList(javascript, adBlock, cookies, desktop, config.showShareSaveMenu, config.showContentMenu, media, MenuToggleAction(this, 0), MenuToggleAction(this, 1), { id ->
                val action = actions[id]
                val toggle = toggles[id]
                // A toggle tile flips its setting and leaves the panel open; any other tile
                // dismisses it first. Toggle ids match no branch below, so nothing more runs for
                // them.
                if (toggle != null) ConfigToggleAction(config, onToggled, toggle)(true) else dismiss()
                when {
                    action != null -> browser.actionDispatcher.dispatch(action)
                    id == R.string.qs_home -> browser.openUrl(browser.homePageUrl)
                    id == R.string.qs_find -> browser.showFindInPage()
                    id == R.string.qs_toolbar -> startActivity(Intent(browser, ToolbarConfigActivity::class.java))
                    id == R.string.qs_highlights -> startActivity(Intent(browser, HighlightsActivity::class.java))
                    id == R.string.qs_menu -> browser.showBrowserMenu()
                    id == R.string.qs_exit -> browser.finish()
                    // Shares the shown page's address as plain text through the system chooser.
                    id == R.string.search_share -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, browser.webView.url), null))
                    id == R.string.settings_main -> browser.openSettings()
                }
            }, { dismiss(); browser.openSettings() })
        }
    }
}
