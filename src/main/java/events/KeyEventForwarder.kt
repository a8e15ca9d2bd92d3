package events

import android.view.KeyEvent
import node.BaseNode

/**
 * Node that forwards key events to optional callbacks.
 */
class KeyEventForwarder : BaseNode(), KeyListener {

    var keyCallback: ((KeyEventWrapper) -> Boolean)? = null
    var fallbackCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no callback set this returns false, so the event counts as not consumed. A new wrapper
     * is made on every call.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return keyCallback?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun handleKeyFallback(event: KeyEvent): Boolean {
        return fallbackCallback?.invoke(KeyEventWrapper(event)) ?: false
    }
}
