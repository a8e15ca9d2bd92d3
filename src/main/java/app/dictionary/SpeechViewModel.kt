package app.dictionary

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.text.splitIntoSentences
import app.translate2.TtsEngine
import app.util.AppPreferences
import app.util.AudioSynthesizer
import app.util.ByteArrayMediaSource
import app.util.SpeechClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Queues texts and speaks them one after another, splitting each into sentences that are
 * synthesized in the background and played in order.
 */
class SpeechViewModel : androidx.lifecycle.ViewModel(), KoinComponent {

    internal val settings: AppPreferences by inject()

    internal val systemTtsLazy: Lazy<TtsEngine> = inject<TtsEngine>()

    internal val speechClient = SpeechClient()

    // ================= Playback state =================
    internal var audioChannel: Channel<AudioChunk>? = null

    private val mediaPlayerLazy = lazy { AudioSynthesizer() }
    val mediaPlayer by mediaPlayerLazy


    /**
     * Fields are the current sentence position, the sentence count and the number of texts still
     * queued.
     */
    val progressState = MutableStateFlow(ProgressState(0, 0, 0))

    internal val statusState = MutableStateFlow(ReadingState.IDLE)

    // ================= Auto play =================
    val autoPlayState = MutableStateFlow(settings.autoPlay)

    private val mainHandlerLazy : Lazy<android.os.Handler> = lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    // ================= Streaming queue =================
    private val queueLazy = lazy { mutableListOf<String>() }

    val pendingTexts: MutableList<String> = ArrayList()


    internal val outputState = MutableStateFlow("")

    // The read-aloud dialog's names: its settings, the text shown, and showing it again
    val config get() = settings

    val currentText get() = outputState

    fun refreshText(text: String) {
        outputState.value = text
    }

    private val chunkSeparator = "\n---\n"

    internal val synthesisPermits = Semaphore(3)


    /**
     * In append mode, output accumulates. Otherwise, output containing the separator keeps only
     * the removal of a trailing separator and drops value; without one, value replaces the output.
     */
    fun appendOutput(value: String) {
            if (settings.outputAppend) {
                viewModelScope.launch {
                    outputState.value = outputState.value + value
                }
            } else {
                if (outputState.value.contains(chunkSeparator))
                    outputState.value = outputState.value.removeSuffix(chunkSeparator)
                else
                    outputState.tryEmit(value)
            }
        }

    val isSpeaking: Boolean get() =
        statusState.value != ReadingState.IDLE

    // ================= Speak =================

    fun speak(text: String) {
        // Queue first, so a loop that is already running picks this text up. Here only the queued
        // count in the progress needs refreshing.
        pendingTexts.add(text)

        if (isSpeaking) {
            updateProgress()
            return
        }
        // Set before launching, so a second call arriving before the coroutine starts sees
        // isSpeaking and starts no second loop.
        statusState.value = ReadingState.PREPARING
        viewModelScope.launch {
            while (pendingTexts.isNotEmpty()) {
                // engineType is read again for each text, so a settings change applies to the next
                // queued text.
                speakQueueJob()
            }
            statusState.value = ReadingState.IDLE
        }
    }

    fun reset() {
        pendingTexts.clear()
        stopPlayback()
        outputState.value = ""
        progressState.value = ProgressState(0, 0, 0)
        statusState.value = ReadingState.IDLE
    }

    /**
     * GPT wins whenever it is enabled with a non-blank key. Otherwise the stored int indexes
     * TtsType.entries, and the default 0 picks the first entry.
     */
    val engineType: TtsType get() =
        if (settings.useGptTts &&
            !settings.gptKey.isBlank())
                TtsType.GPT
            else settings.ttsType

    /** Ends the sentence playing now, so the next one plays (CallbackDispatcher kind 13). */
    fun playNext() {
        if (!mediaPlayer.isPlaying) return
        mediaPlayer.reset()
        mediaPlayer.onFinished?.invoke(1)
    }

    /** Plays the sentence playing now again from its start (CallbackDispatcher kind 14). */
    fun playPrevious() {
        if (mediaPlayer.isPlaying) mediaPlayer.seekTo(0)
    }

    /**
     * Stops both ways of playing: the current engineType need not be the engine that started the
     * playback. The system engine is made for this only when it is the type chosen.
     */
    fun stopPlayback() {
        if (engineType == TtsType.SYSTEM || systemTtsLazy.isInitialized()) {
            val engine = systemTtsLazy.value
            engine.stopped = true
            engine.tts.stop()
        }
        audioChannel?.cancel()
        audioChannel?.close()
        audioChannel = null
        mediaPlayer.reset()
    }

    // Splits the text into chunks, synthesizes them in the background and plays them in order
    internal suspend fun playStream(engine: TtsType, text: String) {
        audioChannel?.cancel()
        // Capacity one lets the producer hold one finished sentence while another plays. The
        // permits cap concurrent synthesize calls at 3 across all producers.
        audioChannel = Channel(1)
        // The producer sends to this text's own channel: once stopped, its send fails and it ends,
        // so it cannot feed the channel of a text spoken after the stop.
        val textChannel = audioChannel!!
        val chunks = splitIntoSentences(text)
        val producer = viewModelScope.launch(Dispatchers.IO) {
            chunks.forEachIndexed { index, chunk ->
                val audio = synthesisPermits.withPermit { speechClient.synthesize(engine, chunk) }
                textChannel.send(AudioChunk(audio, chunk, index))
            }
        }

        var index = 0
        while (true) {
            // A null channel means playback was stopped, so the loop ends.
            val channel = audioChannel ?: break
            val chunk = channel.receive()
            updateProgress(index + 1, chunks.size, chunk.text)
            val audio = chunk.audio
            if (audio != null) {
                playAudioArray(audio)
            } else {
                Log.e("TtsViewModel", "byteArray is null for " + chunk.text)
            }
            // A single producer sends chunks in index order, so the last index marks the end of
            // this text.
            if (chunk.index == chunks.size - 1) break
            index++
        }

        // Drop the producer and the channel, so the next text starts with a fresh channel.
        producer.cancel()
        audioChannel?.cancel()
        audioChannel = null
    }

    /**
     * Suspends until playback ends. It resumes with 1 on completion, and with 0 on a player error
     * or an exception while setting up.
     */
    private suspend fun playAudioArray(audio: ByteArray): Int = suspendCoroutine { continuation ->
        try {
            mediaPlayer.onFinished = { continuation.resume(it) }
            mediaPlayer.setDataSource(ByteArrayMediaSource(audio))
            // Registered before prepare(), so start() runs once preparation finishes.
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener {
                it.reset()
                mediaPlayer.onFinished?.invoke(1)
            }
            mediaPlayer.setOnErrorListener { player, _, _ ->
                player.reset()
                mediaPlayer.onFinished?.invoke(0)
                true
            }
        } catch (e: Exception) {
            Log.e("TtsViewModel", "playAudioArray exception: " + e.message)
            continuation.resume(0)
        }
    }

    internal fun updateProgress(
        position: Int = progressState.value.position,
        duration: Int = progressState.value.duration,
        text: String? = null
    ) {
        // The third field counts the texts still waiting, not the one playing.
        progressState.value = ProgressState(position, duration, pendingTexts.size)
        if (text != null) appendOutput(text)
    }
}
