/*
 * Maps a mode number to a translation engine and asks the view model to translate with it: 0
 * DEEPL, 1 GOOGLE, 2 PAPAGO, 3 NAVER, and any other mode posts an error message instead.
 */
package app.bookmarks

import app.dictionary.Api
import app.dictionary.SearchViewModel
import app.dispatch.DispatchMessage as ResponseMessage

class EngineSelectAction(private val viewModel: SearchViewModel, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> viewModel.translate(Api.DEEPL)
            1 -> viewModel.translate(Api.GOOGLE)
            2 -> viewModel.translate(Api.PAPAGO)
            3 -> viewModel.translate(Api.NAVER)
            else -> viewModel.responseMessage.value = ResponseMessage("## Something went wrong.")
        }
    }
}
