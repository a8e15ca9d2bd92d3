// Stand-ins for Material Components' clear-text and drop-down end-icon delegates (package-private
// there) as SwitchRunnable kinds 27/28 call them: the icon shown or not, the drop-down's popup state.
package app.textfield

import android.widget.AutoCompleteTextView

class ClearIconHandler {
    var iconVisible = false

    fun animateIcon(show: Boolean) {
        iconVisible = show
    }
}

class DropdownIconHandler(val autoCompleteView: AutoCompleteTextView) {
    var popupShowing = false
    var endIconChecked = false

    fun updateEndIcon(checked: Boolean) {
        endIconChecked = checked
    }
}
