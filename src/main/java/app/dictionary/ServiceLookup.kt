/*
 * Looks up a dependency from the model's Koin container on each call: kind 0 gives AppPreferences,
 * any other kind gives TtsEngine.
 */
package app.dictionary

import app.util.AppPreferences
import app.translate2.TtsEngine

internal class ServiceLookup(
    private val model: SpeechViewModel,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> model.getKoin().get<AppPreferences>()
        else -> model.getKoin().get<TtsEngine>()
    }
}
