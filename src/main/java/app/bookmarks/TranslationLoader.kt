/*
 * Asks LanguagePicker for a target language, stores it on the dialog's view model and starts a
 * lookup for the current query on the selected engine. The lookup is launched in the view model's
 * scope on the IO dispatcher, so load returns without waiting for it to finish.
 */
package app.bookmarks

import androidx.lifecycle.viewModelScope
import app.dialogs.LanguagePicker
import app.dispatch.DispatchMessage as ResponseMessage
import app.dictionary.ApiFetchCoroutine
import app.dictionary.ApiLookupCoroutine
import app.dictionary.DefinitionFetchCoroutine
import app.dictionary.LookupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslationLoader(private val dialog: TranslationDialog) {
    suspend fun load() {
        // A null pick ends load here and leaves the view model untouched.
        val language = LanguagePicker(dialog.requireActivity(), 1).pickTranslateLanguage()
            ?: return
        with(dialog.translationViewModel) {
            setLanguage(language)
            responseMessage.value = ResponseMessage("...")
            // Starts the lookup for the selected engine; ordinal 3 starts none
            when (engine.value.ordinal) {
                0 -> viewModelScope.launch(Dispatchers.IO) { ApiLookupCoroutine(this@with, query.value)() }
                1 -> viewModelScope.launch(Dispatchers.IO) { ApiFetchCoroutine(this@with, query.value)() }
                2 -> viewModelScope.launch(Dispatchers.IO) { DefinitionFetchCoroutine(query.value, this@with)() }
                4 -> viewModelScope.launch(Dispatchers.IO) { LookupCoroutine(this@with, query.value)() }
                else -> Unit
            }
        }
    }
}
