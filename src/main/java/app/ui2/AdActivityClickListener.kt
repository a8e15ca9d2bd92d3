/*
 * Handles clicks on AdActivity, and the action code fixed at construction picks the behaviour.
 * Codes 0, 4, 5 and 6 form a mutually exclusive group: when the matching switch is enabled, the
 * other three switches are unchecked after their change listeners are detached. Codes 1, 2 and 3,
 * and any code outside 0–7, write a start address and the value of GetEnabledSwitch into the
 * APP_SETTINGS preferences, then launch BrowserActivity, so the writes always come before the
 * launch. Code 7 asks the activity's rewarded ad loader, if it has one, to load an ad.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.view.View

import com.ixnora.home.activity.AdActivity
import com.ixnora.home.activity.BrowserActivity
import com.yandex.mobile.ads.common.AdRequestConfiguration

/**
 * Each button gets its own instance. action chooses the branch in onClick, and the activity
 * reference gives the listener access to the switches, the preferences and the ad loader.
 */
class AdActivityClickListener(
    val activity: AdActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Discard the View argument: this click target does not need it.
        when (this.action) {

            // switchok enabled: turn the other switches off
            0 -> {
                // The check uses isEnabled, not isChecked. The other three switches are cleared
                // whenever this switch is interactive, whatever its own checked state.
                if (this.activity.switchOk.isEnabled) {
                    // Each listener is removed before isChecked changes, so unchecking in code
                    // does not run that switch's handler. This listener never reattaches them.
                    this.activity.switchOkz.setOnCheckedChangeListener(null)
                    this.activity.switchOkz.isChecked = false
                    this.activity.switchVk.setOnCheckedChangeListener(null)
                    this.activity.switchVk.isChecked = false
                    this.activity.switchVkz.setOnCheckedChangeListener(null)
                    this.activity.switchVkz.isChecked = false
                }
            }

            // Open ok.ru Dating page
            1 -> {
                // Both keys get the same address. startActivity is called only after the edits, so
                // the values are already in the preferences when BrowserActivity starts.
                var sharedPrefs = this.activity.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
                var editor = sharedPrefs.edit()
                editor.putString("adenter", "https://ok.ru/app/dating")
                editor.putString("Browserxm", "https://ok.ru/app/dating")
                // Stores the switch that GetEnabledSwitch reports at the moment of the click, next
                // to the address.
                editor.putInt("switch", this.activity.GetEnabledSwitch())
                // apply queues an asynchronous write. The commit that follows writes the same
                // editor synchronously on the calling thread.
                editor.apply()
                editor.commit()
                // The intent carries no extras, so the address reaches the browser only through
                // the preferences written above.
                this.activity.startActivity(Intent(this.activity, BrowserActivity::class.java))
            }

            // Open m.vk.com
            2 -> {
                var sharedPrefs = this.activity.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
                var editor = sharedPrefs.edit()
                editor.putString("adenter", "https://m.vk.com/")
                editor.putString("Browserxm", "https://m.vk.com/")
                editor.putInt("switch", this.activity.GetEnabledSwitch())
                editor.apply()
                editor.commit()
                this.activity.startActivity(Intent(this.activity, BrowserActivity::class.java))
            }

            // Open VK Dating
            3 -> {
                var sharedPrefs = this.activity.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
                var editor = sharedPrefs.edit()
                editor.putString("adenter", "https://vk.com/dating")
                editor.putString("Browserxm", "https://vk.com/dating")
                editor.putInt("switch", this.activity.GetEnabledSwitch())
                editor.apply()
                editor.commit()
                this.activity.startActivity(Intent(this.activity, BrowserActivity::class.java))
            }

            // switchokz enabled: turn the other switches off
            4 -> {
                // Same pattern as action 0, with switchOkz as the one switch left alone.
                if (this.activity.switchOkz.isEnabled) {
                    this.activity.switchOk.setOnCheckedChangeListener(null)
                    this.activity.switchOk.isChecked = false
                    this.activity.switchVk.setOnCheckedChangeListener(null)
                    this.activity.switchVk.isChecked = false
                    this.activity.switchVkz.setOnCheckedChangeListener(null)
                    this.activity.switchVkz.isChecked = false
                }
            }

            // switchvk enabled: turn the other switches off
            5 -> {
                if (this.activity.switchVk.isEnabled) {
                    this.activity.switchOk.setOnCheckedChangeListener(null)
                    this.activity.switchOk.isChecked = false
                    this.activity.switchOkz.setOnCheckedChangeListener(null)
                    this.activity.switchOkz.isChecked = false
                    this.activity.switchVkz.setOnCheckedChangeListener(null)
                    this.activity.switchVkz.isChecked = false
                }
            }

            // switchvkz enabled: turn the other switches off
            6 -> {
                if (this.activity.switchVkz.isEnabled) {
                    this.activity.switchOk.setOnCheckedChangeListener(null)
                    this.activity.switchOk.isChecked = false
                    this.activity.switchOkz.setOnCheckedChangeListener(null)
                    this.activity.switchOkz.isChecked = false
                    this.activity.switchVk.setOnCheckedChangeListener(null)
                    this.activity.switchVk.isChecked = false
                }
            }

            // Load rewarded ad
            7 -> {
                // A new request configuration is built on every click. Nothing is loaded while
                // rewardedAdLoader is null.
                var adRequest = AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build()
                if (this.activity.rewardedAdLoader != null) {
                    this.activity.rewardedAdLoader?.loadAd(adRequest)
                }
            }

            // Open m.ok.ru
            else -> {
                // Every action other than 0–7 lands here, so an unexpected code opens the browser
                // instead of doing nothing.
                var sharedPrefs = this.activity.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
                var editor = sharedPrefs.edit()
                editor.putString("adenter", "https://m.ok.ru/")
                editor.putString("Browserxm", "https://m.ok.ru/")
                editor.putInt("switch", this.activity.GetEnabledSwitch())
                editor.apply()
                editor.commit()
                this.activity.startActivity(Intent(this.activity, BrowserActivity::class.java))
            }
        }
    }
}
