package events

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper
import androidx.compose.ui.input.key.KeyInputModifierNode as KeyListener

/**
 * Node that forwards key events to optional callbacks.
 */
class KeyEventForwarder : Modifier.Node(), KeyListener {

    var keyCallback: ((KeyEventWrapper) -> Boolean)? = null
    var fallbackCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no callback set this returns false, so the event counts as not consumed.
     */
    override fun onKeyEvent(event: KeyEventWrapper): Boolean {
        return keyCallback?.invoke(event) ?: false
    }

    override fun onPreKeyEvent(event: KeyEventWrapper): Boolean {
        return fallbackCallback?.invoke(event) ?: false
    }
}
