/*
 * Acts as one callback whose behavior kind fixes. Kind 0 fills a lazy list with one item per entry
 * in state. Kind 1 sends the state's current text to callback. Other kinds store the incoming
 * value in state, then forward its text.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldCallbacks(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: Function1<Any?, Unit>
) : Function1<Any?, Unit> {

    /**
     * Sets kind to 1, so this instance ignores its argument and submits the text already held in
     * state.
     */
    constructor(callback: Function1<Any?, Unit>, state: MutableState<Any?>) : this(1, state, callback)

    override fun invoke(value: Any?) {
        when (kind) {
            // LazyColumn content: one item per entry of the list state
            0 -> {
                val scope = value as LazyListScope
                scope.items(
                    count = (state.value as List<*>).size,
                    itemContent = ListItemContent(state, 0, callback)
                )
            }
            // Keyboard action: submit the current text
            1 -> {
                callback.invoke((state.value as TextFieldValue).text)
            }
            // TextFieldValue change
            2 -> {
                val newValue = value as TextFieldValue
                state.value = newValue
                callback.invoke(newValue.text)
            }
            // Plain String change
            else -> {
                // Any kind other than 0, 1 or 2 lands here; a non-String value throws
                // ClassCastException.
                val text = value as String
                state.value = text
                callback.invoke(text)
            }
        }
    }
}
