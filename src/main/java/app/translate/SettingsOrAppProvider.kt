/*
 * Resolves from the owner's Koin container AppSettings when kind is 0, otherwise the Application.
 */
package app.translate

import android.app.Application
import app.dialogs.LanguagePicker
import app.util.AppPreferences as AppSettings

class SettingsOrAppProvider(val owner: LanguagePicker, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.getKoin().get<AppSettings>()
            else -> owner.getKoin().get<Application>()
        }
    }
}
