/*
 * Each call resolves a fresh lookup in the root scope: AppPreferences when mode is 0,
 * LanguagePicker for any other mode.
 */
package app.translate

import app.dialogs.LanguagePicker
import app.util.AppPreferences
import org.koin.core.annotation.KoinInternalApi

// Resolves a dependency from the controller's Koin container; mode picks which one.
@OptIn(KoinInternalApi::class)
class ServiceLookup(
    private val controller: WebTabController,
    private val mode: Int,
) : () -> Any {
    override operator fun invoke(): Any = when (mode) {
        0 -> {
            // The null qualifier and parameters request the unqualified default definition
            // registered for that class.
            controller.getKoin().scopeRegistry.rootScope.get(AppPreferences::class, null, null)
        }
        else -> {
            controller.getKoin().scopeRegistry.rootScope.get(LanguagePicker::class, null, null)
        }
    }
}
