package app.ui2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.ixnora.home.activity.BrowserActivity

/** [kind] 2: the review request has come back; when it got a ReviewInfo, the review flow starts over the browser. */
class ActivityTaskListener(private val activity: BrowserActivity, private val kind: Int) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) (activity.reviewManagerLazy.value as ReviewManager).launchReviewFlow(activity, task.result)
    }
}
