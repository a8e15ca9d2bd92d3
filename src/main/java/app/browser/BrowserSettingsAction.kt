package app.browser

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.bookmarks.BrowserSettingsFragment

/** An option of the browser settings sheet ([index] 0-5): tells the opener which (fragment result "browser_option") and closes. */
class BrowserSettingsAction(private val fragment: BrowserSettingsFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        fragment.setFragmentResult("browser_option", bundleOf("option" to index))
        fragment.dismiss()
    }
}
