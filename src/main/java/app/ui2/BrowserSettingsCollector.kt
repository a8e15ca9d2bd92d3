/*
 * Suspends while collecting the activity's selection menu visibility flow, passing each value to a
 * BrowserFlowCollector built with the activity and 2.
 */
package app.ui2

import com.ixnora.home.activity.BrowserActivity

suspend fun BrowserSettingsCollector(activity: BrowserActivity) {
    val selectionMenu = activity.selectionMenu()
    selectionMenu.visibilityFlow.collect(
        BrowserFlowCollector(
            activity,
            2
        )
    )
}
