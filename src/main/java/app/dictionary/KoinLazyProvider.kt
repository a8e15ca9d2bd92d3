/*
 * Supplies AppPreferences from the view model's Koin container when index is 0, and Settings for
 * any other index.
 */
package app.dictionary

import app.util.AppPreferences
import app.util.Settings

private class KoinLazyProvider(
    private val viewModel: SearchViewModel,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> viewModel.getKoin().get<AppPreferences>()
        else -> viewModel.getKoin().get<Settings>()
    }
}
