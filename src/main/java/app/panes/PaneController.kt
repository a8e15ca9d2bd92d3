package app.panes

import android.view.View
import android.widget.LinearLayout

/** The two-pane screen's controller: its layout holds the panes in order. */
class PaneController(val layout: PaneLayout)

/** Two panes side by side in [container], [firstPane] first. */
class PaneLayout(var firstPane: View, var secondPane: View, private val container: LinearLayout) {
    /** Puts the panes into the container in the current order. */
    fun applyPaneOrder() {
        container.removeAllViews()
        container.addView(firstPane)
        container.addView(secondPane)
    }
}
