package app.ui2

import com.ixnora.home.activity.BrowserActivity

// Collects the view model's state into the activity; the collection never completes
suspend fun BrowserActivity.browserStartCoroutine() {
        viewModel.state.collect(ActivityFlowCollector(this, 5))
    }
