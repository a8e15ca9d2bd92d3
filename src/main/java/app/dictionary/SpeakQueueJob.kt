/*
 * Drains the view model's pending texts one by one, speaking each through the system TTS or a
 * stream, then resets output, progress and status to idle.
 */
package app.dictionary

import android.speech.tts.TextToSpeech
import app.text.splitIntoSentences
import app.translate2.UtteranceListener
import kotlin.coroutines.suspendCoroutine

internal suspend fun SpeechViewModel.speakQueueJob() {
        while (pendingTexts.isNotEmpty()) {
            // Taking from the front keeps queue order, and texts added meanwhile are still picked
            // up because the loop condition is checked again.
            val text = pendingTexts.removeAt(0)
            // Empty strings are dropped without touching any state.
            if (text.isEmpty()) continue
            when (engineType) {
                TtsType.SYSTEM -> {
                    updateProgress()
                    statusState.value = ReadingState.PLAYING
                    val engine = systemTtsLazy.value
                    val onProgress = { start: Int, end: Int, chunk: String -> updateProgress(start, end, chunk) }
                    // co goes to UtteranceListener, and this text stays suspended until that
                    // continuation is resumed, so the next text cannot start early.
                    suspendCoroutine<Unit> { co ->
                        engine.stopped = false
                        engine.tts.setLanguage(engine.settingsLazy.value.ttsLocale())
                        // The stored rate is a percentage: 150 becomes 1.5f.
                        engine.tts.setSpeechRate(engine.settingsLazy.value.speechRate() / 100.0f)
                        val chunks = splitIntoSentences(text)
                        // This is the first chunk's id, and the loop below also uses it to tell
                        // which chunk comes first.
                        val chunkIndex = engine.nextIndex
                        engine.tts.setOnUtteranceProgressListener(
                            UtteranceListener(
                                engine,
                                onProgress,
                                chunkIndex,
                                chunks,
                                co
                            )
                        )
                        for (chunk in chunks) {
                            if (engine.stopped) break
                            // Each chunk is stored under the same number that becomes its
                            // utterance id.
                            engine.textByIndex.put(engine.nextIndex, chunk)
                            // Queue behind a running utterance, otherwise start right away.
                            // This text's later chunks queue too: the engine may not report speaking yet.
                            if (engine.tts.isSpeaking || engine.nextIndex != chunkIndex) {
                                engine.tts.speak(chunk, TextToSpeech.QUEUE_ADD, null, engine.nextIndex.toString())
                            } else {
                                engine.tts.speak(chunk, TextToSpeech.QUEUE_FLUSH, null, engine.nextIndex.toString())
                            }
                            engine.nextIndex++
                        }
                    }
                }
                TtsType.GPT, TtsType.ETTS -> {
                    playStream(engineType, text)
                }
            }
        }
        // This is reached only once the queue is empty.
        outputState.value = ""
        progressState.value = ProgressState(0, 0, 0)
        statusState.value = ReadingState.IDLE
    }
