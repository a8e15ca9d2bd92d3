/*
 * Calls the supplied touch-type handler with BottomLeftRight for mode 0 and with Long for any
 * other mode.
 */
package app.bookmarks

import app.touch.TouchType

class TouchTypeAction(private val onTouchTypeClick: (TouchType) -> Unit, private val mode: Int) : () -> Unit {
    override fun invoke(): Unit = when (mode) {
        0 -> onTouchTypeClick(TouchType.BottomLeftRight)
        else -> onTouchTypeClick(TouchType.Long)
    }
}
