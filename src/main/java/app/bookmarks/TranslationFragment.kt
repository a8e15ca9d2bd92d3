/*
 * Hosts the translation screen. setupContent sets Compose content built from
 * TranslationDialogContent, and construction sets the inherited isTranslating flag.
 * TranslationMenuAction uses this fragment's view model, onSettingsClick and dismiss.
 */
package app.bookmarks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.dictionary.SearchViewModel
import app.dictionary.TranslationViewModel

class TranslationFragment(
    val sharedViewModel: SearchViewModel,
    val translationViewModel: TranslationViewModel,
    val onSettingsClick: () -> Unit,
) : BaseFragment() {
    override fun setupContent() {
        requireComposeView().setContent(composableLambdaInstance(-1690642749, true, TranslationDialogContent(this, 1)) as @Composable () -> Unit)
    }

    init {
        isTranslating = true
    }
}
