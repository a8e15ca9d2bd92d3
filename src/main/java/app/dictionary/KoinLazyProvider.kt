package app.dictionary

import app.lambdas.AppPreferences
import app.util.Settings

private class KoinLazyProvider(
    private val viewModel: SearchViewModel,
    private val index: Int
) : () -> Any {

    /**
     * Index 0 gives AppPreferences; any other index, negatives included, gives Settings.
     */
    override fun invoke(): Any = when (index) {
        0 -> viewModel.requireKoinInstance().get<AppPreferences>()
        else -> viewModel.requireKoinInstance().get<Settings>()
    }
}
