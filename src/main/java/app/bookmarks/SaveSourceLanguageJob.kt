/*
 * Asks for a source language through the picker dialog and stores its ordinal under
 * sp_source_language. It then gives the view model the value read back through sourceLanguage(). A
 * null pick returns before anything is written.
 */
package app.bookmarks

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import app.dialogs.LanguagePicker as SingleChoiceDialog

class SaveSourceLanguageJob(
    val owner: TranslationFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(owner) {
            val settings = preferences()
            val language = SingleChoiceDialog(requireActivity(), 1).pickSourceLanguage() ?: return
            settings.sharedPreferences.edit { putInt("sp_source_language", language.ordinal) }
            translationViewModel.sourceLanguage.value = preferences().sourceLanguage()
        }
    }
}
