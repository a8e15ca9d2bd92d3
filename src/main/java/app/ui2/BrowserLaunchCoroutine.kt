/*
 * Suspends while collecting the view model's events into a BrowserEventCollector.
 */
package app.ui2

import com.ixnora.home.activity.BrowserActivity

suspend fun browserLaunchCoroutine(activity: BrowserActivity) {
    activity.viewModel.events.collect(BrowserEventCollector(activity, 6))
}
