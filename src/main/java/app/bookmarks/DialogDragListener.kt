/*
 * Drags a dialog's window with the finger. Touch down saves the raw screen point and the window
 * origin in the dialog's drag fields, and each move offsets the window by the distance dragged.
 */
package app.bookmarks

import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

class DialogDragListener(private val dialog: DraggableDialogFragment, private val window: Window, private val windowManager: WindowManager) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                with(receiver = dialog) {
                    dragStartX = event.rawX
                    dragStartY = event.rawY
                    windowStartX = window.attributes.x
                    windowStartY = window.attributes.y
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dragDeltaX = event.rawX - dialog.dragStartX
                val dragDeltaY = event.rawY - dialog.dragStartY
                // Example: the window started at (100, 200) and the finger went from (50, 50) to
                // (80, 20), so the delta is (30, -30) and the window moves to (130, 170), with
                // fractions truncated.
                val newX = dialog.windowStartX + dragDeltaX.toInt()
                val newY = dialog.windowStartY + dragDeltaY.toInt()
                window.attributes.x = newX
                window.attributes.y = newY
                windowManager.updateViewLayout(window.decorView, window.attributes)
                return true
            }
            else -> return false
        }
    }
}
