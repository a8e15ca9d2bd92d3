/*
 * Adds a URL through translateAddUrl on the IO dispatcher and shows the call's progress and
 * outcome in the view model's filter state: loading first, then either a status message or an
 * error.
 */
package app.dictionary

import app.translate2.TranslateError
import app.translate2.TranslateSuccess
import app.translate2.translateAddUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private data class AddUrlCoroutine(
    private val viewModel: UrlListViewModel,
    private val url: String,
    private val title: String,
    private val tag: String,
    private val category: String
) {

    suspend operator fun invoke() {
        val filterState = viewModel.filterState

        // Loading is set and any earlier error cleared before the request, so the state shows
        // progress while the call runs.
        filterState.value = filterState.value.copy(isLoading = true, error = null)

        val translator = viewModel.translator.value
        val translateResult = withContext(Dispatchers.IO) {
            translateAddUrl(url, category, translator, title, tag)
        }

        // A result of any other type reaches the else branch and throws
        // NoWhenBranchMatchedException.
        when (translateResult) {
            is TranslateSuccess -> {
                filterState.value = filterState.value.copy(isLoading = false, statusMessage = "URL added successfully", error = null)
            }

            is TranslateError -> {
                filterState.value = filterState.value.copy(isLoading = false, statusMessage = null, error = translateResult.message)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
