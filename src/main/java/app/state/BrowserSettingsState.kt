package app.state

import android.content.SharedPreferences

/** The browser settings sheet's page text size in percent (GptActionsContent3 variant 2). */
data class BrowserSettingsState(val textZoom: Int = 100)

/**
 * The browser settings sheet's saved choices: the text size, its three switches (by index) and
 * which of its first four options it offers.
 */
class BrowserOptions(private val prefs: SharedPreferences) {
    fun state(): BrowserSettingsState = BrowserSettingsState(prefs.getInt("browser_text_zoom", 100))

    fun save(state: BrowserSettingsState) = prefs.edit().putInt("browser_text_zoom", state.textZoom).apply()

    fun isChecked(index: Int): Boolean = prefs.getBoolean("browser_switch_$index", false)

    fun setChecked(index: Int, checked: Boolean) = prefs.edit().putBoolean("browser_switch_$index", checked).apply()

    fun isFirstOptionEnabled(): Boolean = prefs.getBoolean("browser_option_0", true)

    fun isSecondOptionEnabled(): Boolean = prefs.getBoolean("browser_option_1", true)

    fun isThirdOptionEnabled(): Boolean = prefs.getBoolean("browser_option_2", true)

    fun isFourthOptionEnabled(): Boolean = prefs.getBoolean("browser_option_3", true)
}
