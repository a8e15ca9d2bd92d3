package app.translate2

import android.speech.tts.UtteranceProgressListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Follows the utterances of one text on the system TextToSpeech, whose ids run from firstId over
 * chunks. The start of each reports its position, the chunk count and its text; the end of the
 * last one, an error or a stop resumes the waiting coroutine, once.
 */
class UtteranceListener(
    private val engine: TtsEngine,
    private val onProgress: (Int, Int, String) -> Unit,
    private val firstId: Int,
    private val chunks: List<String>,
    private val continuation: Continuation<Unit>,
) : UtteranceProgressListener() {

    private val finished = AtomicBoolean(false)

    override fun onStart(utteranceId: String) {
        val id = utteranceId.toInt()
        onProgress(id - firstId + 1, chunks.size, engine.textByIndex[id] ?: "")
    }

    override fun onDone(utteranceId: String) {
        if (utteranceId.toInt() == firstId + chunks.size - 1) finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String) = finish()

    override fun onStop(utteranceId: String, interrupted: Boolean) = finish()

    private fun finish() {
        if (finished.compareAndSet(false, true)) continuation.resume(Unit)
    }
}
