/*
 * Maps a switch change to a preference update, chosen by kind. Most kinds flip one boolean
 * preference with toggle, while kind 1 swaps the feature mode with its saved value. onClicked then
 * gets true for incognito, ad block, JavaScript and cookies, and false for the rest.
 */
package app.bookmarks

import app.util.AppPreferences
import app.profile.FeatureMode
import app.util.toggle

class ConfigToggleAction(
    val config: AppPreferences,
    val onClicked: (modified: Boolean) -> Unit,
    val kind: Int
) : (Boolean) -> Unit {

    /**
     * Only kind 1 reads value; every other kind flips the stored setting whatever the switch
     * reports.
     */
    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                toggle(config::isIncognitoMode)
                onClicked(true)
            }
            1 -> {
                // Switching on restores the saved mode, switching off saves the current mode and disables it
                if (value) {
                    config.featureMode = config.savedFeatureMode
                } else {
                    // The current mode is saved before it is disabled so it can be restored later;
                    // in the reverse order DISABLED would be saved.
                    val current = config.featureMode
                    config.savedFeatureMode = current
                    config.featureMode = FeatureMode.DISABLED
                }
                onClicked(false)
            }
            2 -> {
                toggle(config::shareLocation)
                onClicked(false)
            }
            3 -> {
                toggle(config::volumePageTurn)
                onClicked(false)
            }
            4 -> {
                toggle(config::continueMedia)
                onClicked(false)
            }
            5 -> {
                toggle(config::desktop)
                onClicked(false)
            }
            6 -> {
                toggle(config::adBlock)
                onClicked(true)
            }
            7 -> {
                toggle(config::enableJavascript)
                onClicked(true)
            }
            else -> {
                // Any kind outside 0 to 7, negatives included, toggles cookies.
                toggle(config::cookies)
                onClicked(true)
            }
        }
    }
}
