package app.ui2

import android.content.Intent
import app.action.ActionType
import app.browser.BrowserTab
import app.settings.ui.QuickSettingsDialog
import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.activity.ToolbarConfigActivity

/**
 * The toolbar's action handlers: kind 3, a click, dispatches the action (the menu for PERMANENT);
 * kind 4, a long click, opens the toolbar configuration (the quick settings for PERMANENT).
 */
class ActivityCallbackLambda(private val activity: BrowserActivity, private val kind: Int) : (ActionType) -> Unit {
    override fun invoke(type: ActionType) {
        when (kind) {
            3 -> {
                val action = type.browserAction
                if (action != null) activity.actionDispatcher.dispatch(action) else if (type == ActionType.PERMANENT) BrowserActionLambda(activity, 17)()
            }
            // The menu button's long press opens the quick-settings panel
            else -> if (type == ActionType.PERMANENT) QuickSettingsDialog().show(activity.supportFragmentManager, "quick_settings")
                else activity.startActivity(Intent(activity, ToolbarConfigActivity::class.java))
        }
    }
}

/** The toolbar's tab handlers: kind 0, a click, shows the tab; kind 1, a long click, closes it. */
class SimpleActionLambda(private val kind: Int) : (BrowserTab) -> Unit {
    override fun invoke(tab: BrowserTab) {
        when (kind) {
            0 -> tab.listener.selectTab(tab.tab, false)
            else -> tab.close()
        }
    }
}
