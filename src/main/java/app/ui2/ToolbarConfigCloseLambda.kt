package app.ui2

import com.ixnora.home.activity.ToolbarConfigActivity

/** The toolbar configuration's close button, the one [kind] (0) the code creates: it closes the screen without saving. */
class ToolbarConfigCloseLambda(val activity: ToolbarConfigActivity, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
