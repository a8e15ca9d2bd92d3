package panel

import android.view.View

/** A panel [view] that is expanded (shown) or collapsed (gone). */
class PanelController(val view: View) {
    fun setExpanded(expanded: Boolean) {
        view.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
