package app.translate

import app.preferences.AppPreferences

// Resolves a dependency from the controller's Koin container; mode picks which one.
class ServiceLookup(
    private val controller: WebTabController,
    private val mode: Int,
) : () -> Any {
    /**
     * Returns Any, so the caller must cast to match the mode it chose.
     */
    override operator fun invoke(): Any = when (mode) {
        0 -> {
            i7.h_2.p(controller).a.b.a(null, AppPreferences::class, null)
        }
        else -> {
            i7.h_2.p(controller).a.b.a(null, SingleChoiceDialog::class, null)
        }
    }
}
