package app.ui2

import android.view.View
import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.flow.FlowCollector

/** The shown page's address (kind 5) goes into the address bar, unless it is being typed in. */
class ActivityFlowCollector(private val activity: BrowserActivity, private val kind: Int) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val bar = activity.searchViewModel
        if (!bar.hasFocus()) bar.setUrl(value)
    }
}

/** An address the screen is asked to open (kind 6) loads in the shown tab, unless it shows it already. */
class BrowserEventCollector(private val activity: BrowserActivity, private val kind: Int) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank() && value != activity.webView.url) activity.openUrl(value)
    }
}

/** The selection menu shows (kind 2) while its visibility is true. */
class BrowserFlowCollector(private val activity: BrowserActivity, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.selectionMenuView?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
