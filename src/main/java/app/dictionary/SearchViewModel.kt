package app.dictionary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.DispatchMessage
import app.translate.Language
import app.translate.TranslateSettings
import app.translate.Translator
import app.translate2.LookupService
import app.util.SearchConfig
import app.util.SearchMode
import app.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * The translation popup's view model: the look-ups write their answer into [state].
 */
class SearchViewModel(
    private val settings: Settings,
    val service: LookupService,
) : ViewModel(), TranslateSettings, KoinComponent {
    val state: MutableState<DispatchMessage> = mutableStateOf(DispatchMessage(""))

    fun currentSettings(): Settings = settings

    // The list saved last (SaveListCoroutine) and its search config
    var config = SearchConfig(0, "", "", SearchMode.Default, "")
    val savedList: MutableState<List<Any?>> = mutableStateOf(emptyList())

    fun saveList(list: ArrayList<*>, config: SearchConfig) {
        this.config = config
        savedList.value = list.toList()
    }

    // The popup: the text, its engine and language, the answer (the same state) and text size
    val query: MutableState<String> = mutableStateOf("")
    val engine: MutableState<Api> = mutableStateOf(Api.GOOGLE)
    val language: MutableState<Language> = mutableStateOf(settings.language())
    val responseMessage: MutableState<DispatchMessage> get() = state
    val fontScale: MutableState<Int> = mutableStateOf(100)
    val detectedLanguage: MutableState<Language?> = mutableStateOf(null)
    var translator: Translator? = Translator(this)

    override fun getTranslateApi(): Api = engine.value

    override fun translateLanguage(): Language = language.value

    fun setLanguage(language: Language) {
        this.language.value = language
    }

    /** Translates [query] with [api], which the popup then keeps. */
    fun translate(api: Api) {
        engine.value = api
        translate()
    }

    /** Translates [query] with the chosen engine, off the main thread; "..." shows meanwhile. */
    fun translate() {
        val text = query.value
        val translator = translator ?: return
        state.value = DispatchMessage("...")
        viewModelScope.launch(Dispatchers.IO) {
            state.value = DispatchMessage(translator.translate(text, engine.value) ?: "Something went wrong.")
        }
    }

    /** The language [query] is written in, told by its script (Latin letters count as English). */
    fun detectLanguage(): Language {
        val scripts = query.value.map { Character.UnicodeScript.of(it.code) }
        val language = when {
            Character.UnicodeScript.HANGUL in scripts -> Language.KO
            Character.UnicodeScript.HIRAGANA in scripts || Character.UnicodeScript.KATAKANA in scripts -> Language.JA
            Character.UnicodeScript.HAN in scripts -> Language.ZH_CN
            Character.UnicodeScript.THAI in scripts -> Language.TH
            Character.UnicodeScript.CYRILLIC in scripts -> Language.RU
            else -> Language.EN
        }
        detectedLanguage.value = language
        return language
    }
}
