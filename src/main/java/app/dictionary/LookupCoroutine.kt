/*
 * Publishes the service's lookup of the query in the current settings' language to the view
 * model's state, with a fixed fallback message when the lookup returns null.
 */
package app.dictionary

import app.dispatch.DispatchMessage

internal data class LookupCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        viewModel.state.value = DispatchMessage(
            viewModel.service.lookup(
                query,
                viewModel.currentSettings().language()
            ) ?: "Something went wrong."
        )
    }
}
