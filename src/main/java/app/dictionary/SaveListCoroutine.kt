/*
 * Saves the list through the view model with a config that depends on the current mode.
 */
package app.dictionary

import app.util.SearchConfig
import app.util.SearchMode

private data class SaveListCoroutine(
    private val viewModel: SearchViewModel,
    private val list: ArrayList<*>
) {

    suspend operator fun invoke() {
        // In default mode, mode and label are taken from the current settings
        val config = if (viewModel.config.mode == SearchMode.Default) {
            // The new SearchConfig keeps the id, name and description of the existing config.
            SearchConfig(
                viewModel.config.id,
                viewModel.config.name,
                viewModel.config.description,
                viewModel.currentSettings().mode(),
                viewModel.currentSettings().label()
            )
        } else {
            // In any other mode the view model's config is saved as it is.
            viewModel.config
        }
        viewModel.saveList(list, config)
    }
}
