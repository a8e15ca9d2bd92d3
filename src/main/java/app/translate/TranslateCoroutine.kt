package app.translate

import app.dictionary.Api as TranslateApi
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class TranslateCoroutine(
    private val translator: Translator,
    private val text: String,
    private val sourceLang: String,
    private val targetLang: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = translator.settings.getTranslateApi()
        // DeepL and Gemini take their permits from a separate semaphore
        val semaphore: Semaphore = if (api != TranslateApi.DEEPL && api != TranslateApi.GEMINI) {
            translator.defaultSemaphore
        } else {
            translator.limitedSemaphore
        }
        // Blocks the calling thread until a permit is free.
        semaphore.acquire()
        try {
            // The API setting is read again here, so a change made after the semaphore was chosen
            // still affects which API translates.
            val translated = translator.translate(text, translator.settings.getTranslateApi())
            withContext(
                Dispatchers.Main,
                TranslateBlock(translator, translated, sourceLang, targetLang)
            )

            // DeepL and Gemini hold their permit for another 1.5 s before releasing it
            val currentApi = translator.settings.getTranslateApi()
            if (currentApi == TranslateApi.DEEPL || currentApi == TranslateApi.GEMINI) {
                delay(1500L)
            }
        } finally {
            // The permit goes back to the semaphore acquired above, even if the API setting has
            // changed since, or the translation failed.
            semaphore.release()
        }
    }
}
