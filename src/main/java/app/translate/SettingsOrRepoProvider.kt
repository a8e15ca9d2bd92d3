/*
 * Resolves from the owner's Koin container AppSettings when kind is 0, otherwise the Repository.
 */
package app.translate

import app.util.AppPreferences as AppSettings
import app.data.BrowserRepository as Repository

class SettingsOrRepoProvider(val owner: HostListBase, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.getKoin().get<AppSettings>()
            else -> owner.getKoin().get<Repository>()
        }
    }
}
