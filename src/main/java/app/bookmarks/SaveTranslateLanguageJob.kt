/*
 * Asks for a translate language through the picker dialog and stores its ordinal under
 * sp_translate_language. It then passes translateLanguage() read back from preferences to
 * setTranslateLanguage. A null pick returns before anything is written.
 */
package app.bookmarks

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import app.dialogs.LanguagePicker as SingleChoiceDialog

class SaveTranslateLanguageJob(
    val owner: TranslationFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) {
            val settings = preferences()
            val language = SingleChoiceDialog(requireActivity(), 1).pickTranslateLanguage() ?: return
            settings.sharedPreferences.edit { putInt("sp_translate_language", language.ordinal) }
            translationViewModel.setTranslateLanguage(preferences().translateLanguage())
        }
    }
}
