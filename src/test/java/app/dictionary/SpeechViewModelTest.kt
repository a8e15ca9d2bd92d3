package app.dictionary

import android.app.Application
import android.os.Looper
import app.translate2.TtsEngine
import app.util.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import server.TtsServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeechViewModelTest {
    private val server = TtsServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var prefs: AppPreferences

    @Before
    fun setUp() {
        prefs = GlobalContext.get().get()
        prefs.prefs.edit().clear().putString("K_TTS_SERVER_URL", server.url).commit()
        // Each clip plays for one second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("MediaDataSource"), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** Runs the main looper, without moving its clock, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Plays the clip playing now to its end. */
    private fun finishClip() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

    @Test
    fun speaksSentencesInOrderSynthesizingAheadWithProgress() {
        prefs.prefs.edit().putBoolean("K_OUTPUT_APPEND", true).commit()
        val model = SpeechViewModel()
        model.speak("One. Two! Three?")
        assertTrue(model.isSpeaking)
        waitFor { model.progressState.value.position == 1 && server.texts.size == 3 }
        // Sentence one still plays while two and three are synthesized.
        assertTrue(model.mediaPlayer.isPlaying)
        assertEquals(ProgressState(1, 3, 0), model.progressState.value)
        finishClip()
        waitFor { model.progressState.value.position == 2 }
        finishClip()
        waitFor { model.progressState.value.position == 3 }
        assertEquals("One.Two!Three?", model.outputState.value)
        finishClip()
        waitFor { !model.isSpeaking }
        assertEquals(listOf("One.", "Two!", "Three?"), server.texts)
        // ETTS speaks with the first voice of eVoiceList.json until one is chosen.
        assertEquals(List(3) { "en-US-AriaNeural" }, server.voices)
        // The queue done, output and progress are cleared.
        assertEquals("", model.outputState.value)
        assertEquals(ProgressState(0, 0, 0), model.progressState.value)
    }

    @Test
    fun theSystemEngineSpeaksThroughTextToSpeech() {
        prefs.ttsType = TtsType.SYSTEM
        val model = SpeechViewModel()
        model.speak("Hello there. Bye.")
        waitFor { model.statusState.value == ReadingState.PLAYING }
        val tts = GlobalContext.get().get<TtsEngine>().tts
        val shadow = org.robolectric.shadow.api.Shadow.extract(tts) as ShadowTextToSpeech
        assertEquals("Bye.", shadow.lastSpokenText)
        // Queued behind the first sentence, which the engine does not yet report as speaking
        assertEquals(android.speech.tts.TextToSpeech.QUEUE_ADD, shadow.queueMode)
        assertEquals(emptyList<String>(), server.texts)
    }

    @Test
    fun queuesTextsSpokenWhileReading() {
        val model = SpeechViewModel()
        model.speak("First.")
        waitFor { model.progressState.value.position == 1 }
        model.speak("Second.")
        // The second text waits; progress counts it as queued.
        assertEquals(ProgressState(1, 1, 1), model.progressState.value)
        finishClip()
        waitFor { server.texts.size == 2 && model.mediaPlayer.isPlaying }
        assertEquals(ProgressState(1, 1, 0), model.progressState.value)
        // Replacing output shows the sentence spoken last.
        assertEquals("Second.", model.outputState.value)
        finishClip()
        waitFor { !model.isSpeaking }
        assertEquals(listOf("First.", "Second."), server.texts)
    }

    @Test
    fun resetStopsReadingAndDropsTheQueue() {
        val model = SpeechViewModel()
        server.delayMillis = 300
        model.speak("One. Two. Three.")
        model.speak("Queued.")
        // Stopped while sentence one plays and two is being synthesized.
        waitFor { model.mediaPlayer.isPlaying && server.texts.size == 2 }
        model.reset()
        assertFalse(model.isSpeaking)
        assertFalse(model.mediaPlayer.isPlaying)
        assertTrue(model.pendingTexts.isEmpty())
        assertEquals("", model.outputState.value)
        assertEquals(ProgressState(0, 0, 0), model.progressState.value)
        // Reading starts afresh; nothing of the stopped text is synthesized or played any more.
        model.speak("Again.")
        waitFor { model.mediaPlayer.isPlaying }
        assertEquals(ProgressState(1, 1, 0), model.progressState.value)
        assertEquals("Again.", model.outputState.value)
        Thread.sleep(400)
        assertEquals(listOf("One.", "Two.", "Again."), server.texts)

        // With the system type chosen while a clip plays, stopping stops the clip and TextToSpeech.
        prefs.prefs.edit().putInt("K_TTS_TYPE", TtsType.SYSTEM.ordinal).commit()
        model.reset()
        assertFalse(model.mediaPlayer.isPlaying)
        val engine = GlobalContext.get().get<TtsEngine>()
        assertTrue(engine.stopped)
        assertTrue(shadowOf(engine.tts).isStopped)
    }

    @Test
    fun engineTypeFollowsSavedTypeUnlessGptIsOnWithAKey() {
        val model = SpeechViewModel()
        val editor = prefs.prefs.edit()
        assertEquals(TtsType.ETTS, model.engineType)
        editor.putInt("K_TTS_TYPE", TtsType.SYSTEM.ordinal).commit()
        assertEquals(TtsType.SYSTEM, model.engineType)
        prefs.useGptTts = true
        assertEquals(TtsType.SYSTEM, model.engineType)
        editor.putString("K_GPT_KEY", " ").commit()
        assertEquals(TtsType.SYSTEM, model.engineType)
        editor.putString("K_GPT_KEY", "key").commit()
        assertEquals(TtsType.GPT, model.engineType)
    }

    @Test
    fun sentencesWithoutAudioAreSkipped() {
        val model = SpeechViewModel()
        // GPT speech without a key: the server refuses each sentence.
        prefs.prefs.edit().putInt("K_TTS_TYPE", TtsType.GPT.ordinal).commit()
        model.speak("A. B.")
        waitFor { !model.isSpeaking }
        assertEquals(listOf("A.", "B."), server.texts)
        assertEquals(ProgressState(0, 0, 0), model.progressState.value)
        assertFalse(model.mediaPlayer.isPlaying)
        // No server at all: the same.
        prefs.prefs.edit().putString("K_TTS_SERVER_URL", "http://127.0.0.1:1").commit()
        model.speak("C.")
        waitFor { !model.isSpeaking }
        assertEquals(ProgressState(0, 0, 0), model.progressState.value)
        assertFalse(model.mediaPlayer.isPlaying)
    }
}
