package app.touch

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import app.floating.ItemHolder

/**
 * Moves a floating item (kind 2, set by LongClickHandler after a long press): the item follows the
 * finger; when it is lifted the item returns to its size, its place is kept for the orientation shown
 * and touches go back to the view.
 */
class TouchListener(private val kind: Int, private val holder: ItemHolder) : View.OnTouchListener {
    private var lastX = Float.NaN
    private var lastY = Float.NaN

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (!lastX.isNaN()) {
                    view.x += event.rawX - lastX
                    view.y += event.rawY - lastY
                }
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.scaleX = 1f
                view.scaleY = 1f
                val portrait = view.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                val place = if (portrait) holder.positions().portraitPosition() else holder.positions().landscapePosition()
                place.set(view.x.toInt(), view.y.toInt())
                view.setOnTouchListener(null)
            }
        }
        return true
    }
}
