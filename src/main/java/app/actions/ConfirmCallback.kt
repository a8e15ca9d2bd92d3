package app.actions

import com.ixnora.home.activity.AdBlockSettingActivity
import io.github.edsuns.adfilter.Filter

/** The OK of a confirmation: [kind] 5 deletes the filter [target] from the ad-block settings' lists. */
class ConfirmCallback(private val activity: AdBlockSettingActivity, private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        activity.viewState.removeFilter((target as Filter).id)
    }
}
