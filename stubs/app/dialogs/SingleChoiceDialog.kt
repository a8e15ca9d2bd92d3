// Stand-in for Material Components' SideSheetBehavior.StateSettlingTracker (private there) as
// SwitchRunnable kind 25 runs it: while the drag helper still settles it posts itself again,
// otherwise a settling sheet takes its target state.
package app.dialogs

import com.google.android.material.sidesheet.SideSheetBehavior

class SingleChoiceDialog(val behavior: SideSheetBehavior<*>, var targetState: Int) {
    var posted = false

    fun continueSettlingToState(state: Int) {
        targetState = state
        posted = true
    }
}
