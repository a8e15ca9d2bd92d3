package app.ui2

import com.ixnora.home.activity.BrowserActivity

// Collects the view model's state into the activity; the collection never completes
suspend fun BrowserActivity.browserStartCoroutine() {
        (viewModel.state.b as o7.a0_2).a(ActivityFlowCollector(this, 5))
    }
