/*
 * Captures the arguments of a TranslationScreen call, including four TranslationMenuAction
 * callbacks, and replays the call as a (Composer, Int) composable lambda. invoke ignores the flags
 * it receives. It passes the captured changed value, with its lowest bit set, through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import j8.TranslationScreen
import app.compose.callComposable
import app.dictionary.TranslationViewModel

class TranslationScreenContent(
    val visible: Boolean,
    val translationViewModel: TranslationViewModel,
    val onTranslateLanguageClick: TranslationMenuAction,
    val onSourceLanguageClick: TranslationMenuAction,
    val onSettingsClick: TranslationMenuAction,
    val onDismiss: TranslationMenuAction,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Which action each callback runs depends on the kind its TranslationMenuAction was built
        // with, not on the parameter it is passed as.
        callComposable(composer, updateChangedFlags(changed or 1)) { TranslationScreen(visible, translationViewModel, onTranslateLanguageClick, onSourceLanguageClick, onSettingsClick, onDismiss) }
    }
}
