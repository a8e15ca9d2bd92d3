package app.bookmarks

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.dictionary.SearchViewModel
import app.dictionary.TranslationViewModel

class TranslationFragment(
    val sharedViewModel: SearchViewModel,
    val translationViewModel: TranslationViewModel,
    val onSettingsClick: () -> Unit,
) : BaseFragment() {
    override fun setupContent() {
        requireComposeView().setContent(ComposableLambdaImpl(-1690642749, true, TranslationDialogContent(this, 1)))
    }

    /**
     * The fragment is marked as translating from construction, before setupContent runs.
     */
    init {
        isTranslating = true
    }
}
