/*
 * Runs one action from the text-to-speech options dialog, chosen by kind: toggle translation
 * display and refresh the text, pick a speech language, open the system TTS settings, or toggle
 * auto play. Kinds 1 and 2 call requireContext or requireActivity, which throw if the dialog is
 * not attached.
 */
package app.bookmarks

import android.content.Context
import android.content.Intent
import app.dialogs.LanguagePicker
import app.extensions.toast
import app.util.toggle
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TtsAction(
    val owner: TtsOptionsDialog,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = owner.viewModel
                toggle(viewModel.config::ttsShowTextTranslation)
                // Refreshing with the current text makes the shown text follow the new setting at
                // once.
                viewModel.refreshText(viewModel.currentText.value)
            }
            1 -> {
                val picker = LanguagePicker(owner.requireContext(), 2)

                val availableLanguages = owner.ttsEngine.tts.availableLanguages
                // A null language set yields an empty list, and sorting by string form gives a
                // stable order.
                val langNames = (availableLanguages?.toList() ?: emptyList()).sortedBy { it.toString() }
                val names = langNames.map { it.displayName }.toTypedArray()
                MaterialAlertDialogBuilder(picker.context as Context, 2131952397).apply {
                    setTitle("Read in Which Language")
                    // indexOf gives -1 when the saved locale is not in the list, so no item starts
                    // checked.
                    val checked = langNames.indexOf(picker.settings.ttsLocale())
                    setSingleChoiceItems(names, checked) { _, i ->
                        picker.pickLanguageTag(langNames[i])
                    }

                    create().show()
                }
            }
            2 -> {
                val activity = owner.requireActivity()
                val intent = Intent().apply {
                    action = "com.android.settings.TTS_SETTINGS"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    activity.toast("No Text to Speech settings found")
                }
            }
            else -> {
                val viewModel = owner.viewModel
                toggle(viewModel.config::autoPlay)
                val config = viewModel.config
                // Copies the stored value into the state so the UI shows what toggle wrote.
                viewModel.autoPlayState.value = config.autoPlay
            }
        }
    }
}
