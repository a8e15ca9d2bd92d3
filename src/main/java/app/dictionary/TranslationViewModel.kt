package app.dictionary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.translate.Language
import kotlinx.coroutines.flow.MutableStateFlow

class TranslationViewModel : ViewModel() {
    /** The configured selection-menu item to run (set by a long press on it), or null. */
    val itemIndex = MutableStateFlow<Int?>(null)

    // The translation settings sheet: the languages shown, set from the saved ones
    val sourceLanguage: MutableState<Language> = mutableStateOf(Language.EN)
    val translateLanguage: MutableState<Language> = mutableStateOf(Language.KO)

    fun setTranslateLanguage(language: Language) {
        translateLanguage.value = language
    }
}
