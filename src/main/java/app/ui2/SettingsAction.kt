package app.ui2

import com.ixnora.home.activity.SettingActivity

/** The settings screen's back action (kind 23): leaves the screen. */
class SettingsAction(val activity: SettingActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
