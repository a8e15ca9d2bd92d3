package app.settings

import android.content.ComponentCallbacks
import app.util.AppPreferences
import org.koin.android.ext.android.get

/**
 * Resolves the app's settings through Koin for [owner] (kind 6, the toolbar configuration). Koin
 * needs no attached context, so the owner may call it before attachBaseContext completes.
 */
class SettingsAccessor(val kind: Int, val owner: ComponentCallbacks) : Function0<AppPreferences> {
    override fun invoke(): AppPreferences = owner.get()
}
