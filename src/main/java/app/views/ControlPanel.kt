package app.views

import android.widget.ImageButton
import android.widget.LinearLayout

/** A row of controls (binding.panel) that gives way to one button (binding.button) once the page moves. */
class ControlPanel(val binding: ControlPanelBinding)

class ControlPanelBinding(val panel: LinearLayout, val button: ImageButton)
