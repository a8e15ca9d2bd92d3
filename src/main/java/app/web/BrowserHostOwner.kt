package app.web

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dictionary.Api
import app.translate.BrowserHost
import app.translate.Language
import app.translate.TranslateCoroutine
import app.translate.TranslateSettings
import app.translate.Translator
import app.util.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.json.JSONTokener

/** A tab's web view that knows the browser screen it belongs to. */
class BrowserHostOwner(context: Context, private val browserController: BrowserHost?) : BrowserWebView(context), TranslateSettings {
    fun getBrowserController(): BrowserHost? = browserController

    /** Run when a page of this tab finishes loading (BrowserActionLambda codes 0 and 9). */
    private var onPageFinishedAction: (() -> Any)? = null

    fun setOnPageFinishedAction(action: () -> Any) {
        onPageFinishedAction = action
    }

    fun onPageFinished() {
        onPageFinishedAction?.invoke()
    }

    /** Told the page's title, or null. */
    var pageListener: PageListener? = null

    // Translation: the tab's own engine, set when its page is first translated
    private var translateApi: Api? = null
    val translator by lazy { Translator(this) }

    /** The page's translation as last shown, or null. */
    var translation: String? = null

    fun isTranslated(): Boolean = translateApi != null

    override fun getTranslateApi(): Api = translateApi ?: Api.GOOGLE

    fun setTranslateApi(api: Api) {
        translateApi = api
    }

    override fun translateLanguage(): Language = AppPreferences(context).translateLanguage

    override fun sourceLanguage(): Language = AppPreferences(context).sourceLanguage

    /** Translates the page's text again with the tab's engine, from and to the saved languages. */
    fun refreshTranslation() {
        val preferences = AppPreferences(context)
        evaluateJavascript("document.body.innerText") { value ->
            val text = value?.let { JSONTokener(it).nextValue() } as? String ?: return@evaluateJavascript
            (context as LifecycleOwner).lifecycleScope.launch(
                Dispatchers.IO,
                block = TranslateCoroutine(translator, text, preferences.sourceLanguage.code, preferences.translateLanguage.code),
            )
        }
    }

    /** Shows the page's text in translation, marked with its language. */
    override fun showTranslation(translated: String, sourceLang: String, targetLang: String) {
        translation = translated
        evaluateJavascript("document.documentElement.lang=${JSONObject.quote(targetLang)};document.body.innerText=${JSONObject.quote(translated)}", null)
    }
}
