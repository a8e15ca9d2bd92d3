package app.translate

import kotlinx.coroutines.CoroutineScope

/** Hands a page's translation to the translator's tab, on the main thread; no answer shows nothing. */
class TranslateBlock(
    private val translator: Translator,
    private val translated: String?,
    private val sourceLang: String,
    private val targetLang: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        translator.settings.showTranslation(translated ?: return, sourceLang, targetLang)
    }
}
