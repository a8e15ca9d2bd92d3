/*
 * Prepares the browser screen. The stored previous URL is formatted and offered as the start URL,
 * the page and browser view models are linked, and the overlay button is attached once before the
 * page is marked visible.
 */
package app.ui2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixnora.home.activity.BrowserActivity
import handlers.ForwardingAction
import util.UrlUtils
import views.OverlayButtonView

suspend fun initBrowser(activity: BrowserActivity) {
    val tVM = activity.pageViewModel
    val prevURL = activity.pageRepository.loadPreviousUrl()
    val startUrl = UrlUtils.formatUrl(prevURL)
    // compareAndSet(null, …) keeps a start URL that is already set, so running this again does not
    // overwrite it.
    tVM.startUrlState.compareAndSet(null, startUrl)
    val callBack = BrowserActionLambda(activity, 27)
    val iVM = activity.browserViewModel
    activity.pageViewModel.observe(activity, iVM)
    // Create the overlay button once and attach it hidden to the root layout
    if (activity.overlayButton == null) {
        activity.overlayButton = OverlayButtonView(activity, null, 0).apply {
            this.viewModel = activity.pageViewModel
            this.onAction = ForwardingAction(8, callBack)
        }
        // -2 is WRAP_CONTENT for both width and height.
        activity.overlayButton?.layoutParams = ViewGroup.LayoutParams(-2, -2)
        activity.overlayButton?.setVisibility(4)
        (activity.binding.a as ConstraintLayout).addView(activity.overlayButton)
    }
    activity.pageViewModel.visibilityState.compareAndSet(null, true)
}
