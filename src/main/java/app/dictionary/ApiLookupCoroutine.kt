/*
 * Runs TranslateApi.apiLookup for the query in the current settings' language code and publishes
 * the result, or a fixed fallback on null, to the view model's state.
 */
package app.dictionary

import app.dispatch.DispatchMessage
import app.translate2.TranslateApi

internal data class ApiLookupCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        viewModel.state.value = DispatchMessage(
            TranslateApi.apiLookup(viewModel.service, 
                query,
                viewModel.currentSettings().language().code
            ) ?: "Something went wrong."
        )
    }
}
