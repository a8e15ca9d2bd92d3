/*
 * Packs one of two deferred actions into a single no-argument function, chosen by which
 * constructor ran. Kind 0 copies key, registry and values into a Settings holder, and kind 1
 * validates two text fields before submitting them. Fields are stored as Any and cast back in
 * invoke, so each kind's casts rely on the matching constructor having set them.
 */
package app.state

import android.content.Context
import android.widget.EditText
import app.dialogs.DialogHelper
import app.text.Texts
import app.ui.Toasts
import androidx.compose.runtime.saveable.SaveableStateRegistry
import kotlin.Function2

class EditorSubmitAction : () -> Unit {
    val kind: Int
    val first: Any
    val second: Any
    val text: String
    val third: Any?
    val callback: Any?
    val extras: Any

    constructor(
        first: Settings,
        second: SingleChoiceDialog,
        third: Validator?,
        text: String,
        callback: Any?,
        extras: Array<Any?>
    ) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.text = text
        this.callback = callback
        this.extras = extras
    }

    constructor(
        first: EditText,
        second: EditText,
        text: String,
        third: DialogHelper,
        callback: Function2<String, String, Any?>,
        extras: String
    ) {
        kind = 1
        this.first = first
        this.second = second
        this.text = text
        this.third = third
        this.callback = callback
        this.extras = extras
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val d2 = first as Settings
                val registry = third as Validator?
                var z = false
                // Compared by identity, so an equal but distinct registry still counts as a
                // change.
                if (d2.registry !== registry) {
                    d2.registry = registry
                    z = true
                }
                if (d2.key != text) {
                    d2.key = text
                    z = true
                }
                d2.dialog = second as SingleChoiceDialog
                d2.callback = callback
                d2.extras = extras as Array<Any?>
                // The old entry is unregistered and cleared before refresh is called, but only
                // when an entry exists and the key or registry changed; value-only updates keep
                // the entry.
                if (d2.pending != null && z) {
                    val pending = d2.pending as SaveableStateRegistry.Entry
                    pending.unregister()
                    d2.pending = null
                    d2.refresh()
                }
            }
            else -> {
                val firstField = first as EditText
                val secondField = second as EditText
                val dialog = third as DialogHelper
                val onSubmit = callback as Function2<String, String, Any?>
                val tag = extras as String
                // Trimming every char up to a space also strips tabs and other control characters.
                val firstText = firstField.text.toString().trim { it <= ' ' }
                val secondText = secondField.text.toString().trim { it <= ' ' }
                val combined = Texts.combine(firstText, secondText)
                // The dot check looks at the constructor's text, not at either field; any failed
                // check shows a toast with a string resource instead of calling onSubmit.
                if (firstText.isEmpty() || secondText.isEmpty() || !text.contains(".", false)) {
                    val context: Context = dialog.context
                    Toasts.show(context, context.getString(2131886883))
                } else {
                    onSubmit.invoke(tag, combined)
                }
            }
        }
    }
}
