/*
 * Handles long clicks by kind; the returned Boolean tells Android whether the event was consumed.
 */
package app.ui2

import android.view.View
import app.floating.ItemHolder
import app.touch.TouchListener
import app.util.ItemType
import com.ixnora.home.activity.BrowserActivity
import com.yandex.div.core.view2.divs.DivActionBinder

class LongClickHandler(val kind: Int, val target: Any?) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        return when (kind) {
            0 -> { val activity = target as BrowserActivity
                // The popup is hidden only when it exists, and the click is consumed.
                activity.popupView?.visibility = View.GONE
                true }
            1 -> DivActionBinder.d(target as Function1<Any?, Any?>, view)
            else -> { val holder = target as ItemHolder
                // Custom items are scaled to twice their size and handed to a touch listener,
                // returning false so the long click stays unconsumed.
                if (holder.settings().itemType() == ItemType.Custom) {
                    val itemView = holder.view
                    itemView.scaleX = 2f
                    itemView.scaleY = 2f
                    itemView.setOnTouchListener(TouchListener(2, holder))
                    false
                } else {
                    // Every other item type runs its long-press callback and consumes the event.
                    holder.onLongPress.invoke()
                    true
                }
            } }
    }
}
