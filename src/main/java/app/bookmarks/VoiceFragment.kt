/*
 * Dialog fragment with three forms, each chosen by a constructor that sets mode. Form 0 lists
 * voices decoded from an asset JSON file, form 1 shows an update list seeded with the host's
 * current entry text, and form 2 shows a voice selection screen for a search text. The mode then
 * picks the composable content, whether a host callback is registered when the view is created,
 * and whether the window is resized on start.
 */
package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import app.assets.AssetReader
import app.browser.BrowserPageViewModel
import app.ui2.BrowserActionLambda
import app.ui2.HostCallback
import app.ui2.SelectionCallback
import app.reorder.StateUpdateLambda
import app.voices.ArticleSnapshot
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

class VoiceFragment : BaseDialogFragment {

    val mode: Int
    /**
     * Holds the constructor's first argument, whose type depends on mode: StateUpdateLambda,
     * BrowserActionLambda or the search String.
     */
    @JvmField val arg: Any?
    val voices: Any?

    /** Read-aloud's voice, as the page's voice panel (the third form) shows and saves it. */
    val settings by lazy { BrowserPageViewModel(GlobalContext.get().get(), "K_ETTS_VOICE") { (voices as? SelectionCallback)?.onVoiceSelected(it) } }

    constructor(onVoiceListEvent: StateUpdateLambda) {
        mode = 0
        arg = onVoiceListEvent
        // The list is decoded eagerly in the constructor, so a malformed asset throws while the
        // fragment is being constructed.
        voices = Json.decodeFromString(ListSerializer(ArticleSnapshot.serializer()), AssetReader.read("eVoiceList.json"))
    }

    constructor(onAction: BrowserActionLambda) {
        mode = 1
        arg = onAction
        // Falls back to an empty string when the host has no current entry or that entry's text is
        // null.
        voices = mutableStateOf(hostActivity().currentEntry()?.text ?: "")
    }

    constructor(searchText: String, onVoiceSelected: SelectionCallback) {
        mode = 2
        arg = searchText
        voices = onVoiceSelected
    }

    override fun setupContent() = when (mode) {
        0 -> composeView().setContent(VoiceListLambda(this, 1) as @Composable () -> Unit)
        1 -> composeView().setContent(UpdateListLambda(this, 1) as @Composable () -> Unit)
        else -> composeView().setContent { VoiceSelectionScreen(searchText = arg as String, onVoiceSelected = voices as SelectionCallback) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = when (mode) {
        // Only the update-list form registers a HostCallback, right after the base view is
        // created.
        1 -> super.onCreateView(inflater, container, savedInstanceState).also { hostActivity().registerCallback(HostCallback(1, this)) }
        else -> super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        when (mode) {
            0 -> {
                super.onStart()
                // Set after super.onStart so the voice list dialog wraps its content in both
                // directions.
                dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            else -> super.onStart()
        }
    }
}
