/*
 * Drives page translation, selection translation and the translation settings sheet in
 * BrowserActivity against a local TranslateServer. That server's replies echo the language pair
 * and engine, then give the words in reverse order. Before each test the app.server.translate
 * system property is set to the server's URL, so the requests reach it; afterwards the property is
 * cleared and the server closed. Replies arrive off the main thread, so await keeps idling the
 * main looper and polling until a value shows up. The last test checks the Translator's semaphore
 * directly, with no activity.
 */
package app.translate

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import app.bookmarks.TranslationDialog
import app.bookmarks.TranslationMenuAction
import app.dictionary.Api
import app.util.AppPreferences
import app.util.TranslationItem
import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TranslateServer

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    private val server = TranslateServer()

    @Before
    fun pointAtServer() {
        System.setProperty("app.server.translate", server.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.server.translate")
        server.close()
    }

    // Runs the main looper until the answer from the server is in (up to 20 s on a loaded machine)
    private fun <T> await(value: () -> T?): T {
        // 2000 rounds with a 10 ms sleep give the 20 s bound; the value is checked right after
        // each idle, so a result posted to the main looper is seen in the same round.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        // Reached only when value() returned null in every round.
        throw AssertionError("no answer")
    }

    /**
     * Gathers a node's own text entries and then its children's, depth first, so a test can look
     * for a string anywhere in a composed tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun thePageAndASelectedWordAreTranslatedToTheSavedLanguage() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // Languages are stored as enum ordinals under these keys. They are written after setup,
        // and the fr>ja in the expected result shows they are read when the request is made.
        GlobalContext.get().get<AppPreferences>().prefs.edit { putInt("sp_translate_language", Language.JA.ordinal).putInt("sp_source_language", Language.FR.ordinal) }
        val tab = activity.getCurrentHost()!!

        // The page's text (what its script gives back) goes to the tab's engine, DeepL from now on, with the saved source language
        runBlocking { activity.translatePage(Api.DEEPL) }
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's web view shadow does not run scripts, so the test hands over the script's
        // result itself, as a JSON string literal.
        shadowOf(tab).lastEvaluatedJavascriptCallback.onReceiveValue("\"Hello big world\"")
        // The expected text carries the saved source and target (fr>ja), the DeepL engine, and the
        // words reversed.
        assertEquals("[fr>ja deepl] world big Hello", await { tab.translation })
        // The translation goes back into the page through a further script, quoted as a string
        // literal.
        assertTrue(shadowOf(tab).lastEvaluatedJavascript.contains("\"[fr>ja deepl] world big Hello\""))
        assertEquals(Api.DEEPL, tab.getTranslateApi())
        assertEquals(View.VISIBLE, activity.translateView!!.visibility)

        // The selection menu's translate item opens the popup with the selected words' translation;
        // dismissing it closes the connection
        GlobalContext.get().get<AppPreferences>().translations = listOf(TranslationItem("Translate"))
        // Setting translations first gives the selection menu a Translate item, which single()
        // must then find exactly once.
        activity.showSelectionMenu("red fox")
        activity.selectionMenu().menuItemsList.value.single { it.title == "Translate" }.onClick!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is found by its fragment tag once the click's posted work has run.
        val popup = activity.supportFragmentManager.findFragmentByTag("translation") as TranslationDialog
        val viewModel = popup.translationViewModel
        // A real reply starts with "[", which tells it apart from any earlier placeholder message.
        await { viewModel.responseMessage.value.message.takeIf { it.startsWith("[") } }
        val root = (popup.composeView().getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // The selection went to the google engine with Japanese as target, even though the tab was
        // switched to DeepL.
        assertTrue(texts(root).containsAll(listOf("red fox", "[ja google] fox red")))
        popup.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // translator must still exist, hence !!; only its connection is cleared by the dismissal.
        assertNull(viewModel.translator!!.connection)
    }

    @Test
    fun theLanguagePickedInTheSheetIsSavedAndReadBackAndCancellingKeepsIt() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val sheet = activity.showTranslationSettings()
        shadowOf(Looper.getMainLooper()).idle()
        // pick runs the sheet's menu action for the given kind and idles so its dialog is shown.
        // It then acts on the latest dialog and idles again so the choice is applied.
        fun pick(kind: Int, choose: AlertDialog.() -> Unit) {
            TranslationMenuAction(sheet, kind).invoke()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).choose()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Kind 0 sets the target language: clicking the row at FR's ordinal picks French.
        pick(0) { listView.performItemClick(null, Language.FR.ordinal, 0) }
        // Kind 1 sets the source language; cancelling its dialog leaves the EN it had before.
        pick(1) { cancel() }
        val preferences = GlobalContext.get().get<AppPreferences>()
        assertEquals(Language.FR to Language.EN, preferences.translateLanguage to preferences.sourceLanguage)
        // The sheet's view model and the popup view model's current settings both read back the
        // saved French.
        assertEquals(Language.FR, sheet.translationViewModel.translateLanguage.value)
        assertEquals(Language.FR, activity.popupViewModel.currentSettings().language())
    }

    @Test
    fun aFailedTranslationGivesItsPermitBack() {
        // translateLanguage throws, so the request fails partway, after the permit is taken.
        val translator = Translator(object : TranslateSettings {
            override fun getTranslateApi() = Api.DEEPL
            override fun translateLanguage(): Language = throw IllegalStateException("no language")
        })
        // runCatching swallows the failure; only the permit count is checked.
        runCatching { runBlocking { TranslateCoroutine(translator, "a", "en", "ja").invoke(this) } }
        // One available permit afterwards shows the permit taken for the request was given back
        // despite the exception, so later translations are not blocked.
        assertEquals(1, translator.limitedSemaphore.availablePermits())
    }
}
