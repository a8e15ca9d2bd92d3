package app.tabs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnora.home.R
import com.ixnora.home.activity.BrowserActivity

/**
 * The panel over the page that lists the open tabs (select, close, new tab) or the history (open).
 */
class OverviewDialogController(
    private val activity: BrowserActivity,
    val containerView: View,
    private val list: LinearLayout,
) {
    /** Whether the list shows the history rather than the tabs. */
    var showsHistory = false
        private set

    fun refresh(history: Boolean) {
        showsHistory = history
        list.removeAllViews()
        if (history) {
            for (entry in activity.historyDao.all()) {
                row(entry.title.ifBlank { entry.url }) {
                    activity.openUrl(entry.url)
                    dismiss()
                }
            }
            return
        }
        row(activity.getString(R.string.browser_new_tab)) {
            activity.openUrl(null, activity.homePageUrl, true, false)
            dismiss()
        }
        for (tab in activity.tabController.tabs) {
            val current = tab === activity.tabController.currentTab
            row((if (current) "• " else "") + tab.label, onClose = {
                activity.closeTab(tab)
                refresh(false)
            }) {
                activity.selectTab(tab, false)
                dismiss()
            }
        }
    }

    fun dismiss() {
        containerView.visibility = View.GONE
    }

    private fun row(text: String, onClose: (() -> Unit)? = null, onClick: () -> Unit) {
        val row = LinearLayout(activity)
        val label = TextView(activity).apply {
            this.text = text
            isSingleLine = true
            setPadding(PADDING, PADDING, PADDING, PADDING)
            setOnClickListener { onClick() }
        }
        row.addView(label, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        if (onClose != null) {
            row.addView(TextView(activity).apply {
                setText(R.string.browser_close)
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { onClose() }
            })
        }
        list.addView(row)
    }

    private companion object {
        const val PADDING = 24
    }
}
