/*
 * Base for dialogs that open at a given screen point and can be dragged; its four drag fields are
 * written and read by the DialogDragListener that positionDialog attaches to the window's decor
 * view.
 */
package app.bookmarks

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager

abstract class DraggableDialogFragment : BaseDialogFragment() {
    var dragStartX = 0f
    var dragStartY = 0f
    var windowStartX = 0
    var windowStartY = 0

    fun positionDialog(position: Point) {
        val window = dialog?.window
        window?.apply {
            setGravity(Gravity.TOP or Gravity.LEFT)
            // The position is applied only when both coordinates are nonzero, so (0, 300) keeps
            // the default placement.
            if (position.x != 0 && position.y != 0) {
                attributes = attributes.apply {
                    x = position.x
                    y = position.y
                }
            }
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            decorView.setOnTouchListener(DialogDragListener(this@DraggableDialogFragment, this@apply, windowManager))
        }
    }
}
