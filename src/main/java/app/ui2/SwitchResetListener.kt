package app.ui2

import android.content.SharedPreferences
import android.view.View
import android.widget.Switch
import com.ixnora.home.activity.AdActivity

class SwitchResetListener(
    private val activity: AdActivity,
    private val prefs: SharedPreferences,
    private val selected: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0..2 pick the first three switches, any other value the last one
        val index = if (selected in 0..2) selected else 3
        // An out-of-range selected value, such as -1 or 7, lands here as the last switch.
        val clicked: Switch = when (index) {
            0 -> activity.switchOk
            1 -> activity.switchOkz
            2 -> activity.switchVk
            else -> activity.switchVkz
        }
        // If the clicked switch is disabled, the other switches keep their state, but the
        // preference below is still written.
        if (clicked.isEnabled) {
            // The tapped switch is the one chosen, even if the tap toggled a checked one off
            clicked.isChecked = true
            // uncheck every other switch without firing its listener
            if (index != 0) {
                // The removed listeners are not put back here, so later changes to these switches
                // fire nothing.
                activity.switchOk.setOnCheckedChangeListener(null)
                activity.switchOk.isChecked = false
            }
            if (index != 1) {
                activity.switchOkz.setOnCheckedChangeListener(null)
                activity.switchOkz.isChecked = false
            }
            if (index != 2) {
                activity.switchVk.setOnCheckedChangeListener(null)
                activity.switchVk.isChecked = false
            }
            if (index != 3) {
                activity.switchVkz.setOnCheckedChangeListener(null)
                activity.switchVkz.isChecked = false
            }
        }

        val ed = prefs.edit()
        // The value is stored 1-based, so index 2 is saved as 3.
        ed.putInt("switch", index + 1)
        ed.putInt("prefload", 1)
        ed.apply()
        // commit() writes the same edits again, synchronously, on the calling thread.
        ed.commit()
    }
}
