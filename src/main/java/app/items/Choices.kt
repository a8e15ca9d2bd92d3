/*
 * Builds the behaviour page's four switch settings, each bound to a property of the AppPreferences
 * instance looked up through Koin.
 */
package app.items

import app.util.AppPreferences
import com.ixnora.home.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import settings.Setting
import settings.SwitchSetting

/** The behaviour page's preset switches. */
object Choices : KoinComponent {
    /**
     * A getter with no backing field: each read looks up preferences again and builds a new array.
     */
    val presetItems: Array<Setting>
        get() {
            val preferences = get<AppPreferences>()
            // Each switch gets a bound property reference, not the current value, so it holds the
            // preference property itself.
            return arrayOf(
                SwitchSetting(R.string.setting_share_location, preference = preferences::shareLocation),
                SwitchSetting(R.string.setting_continue_media, preference = preferences::continueMedia),
                SwitchSetting(R.string.setting_ad_block, preference = preferences::adBlock),
                SwitchSetting(R.string.setting_auto_play, preference = preferences::autoPlay),
            )
        }
}

/** A link setting of the behaviour page; kind 0 opens the toolbar's configuration. */
class Choice(val kind: Int) : Setting(R.string.setting_toolbar)
