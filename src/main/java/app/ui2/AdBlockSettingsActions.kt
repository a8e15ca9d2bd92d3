package app.ui2

import app.reorder.SwitchCallback
import com.ixnora.home.activity.AdBlockSettingActivity
import io.github.edsuns.adfilter.Filter

/**
 * The ad-block screen's callbacks by [mode]: 1 turns the filter given on or off (the other state of
 * its switch), 2 gives the title of tab 0 (all filters) or 1 (those that are on).
 */
class AdBlockSettingsActions(private val activity: AdBlockSettingActivity, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (mode) {
        1 -> {
            val filter = arg as Filter
            activity.viewState.setFilterEnabled(filter.id, !filter.isEnabled)
        }
        else -> activity.getString(if (arg as Int == 0) com.ixnora.home.R.string.adblock_tab_all else com.ixnora.home.R.string.adblock_tab_enabled)
    }
}
