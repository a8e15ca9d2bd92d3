/*
 * Handles two results for WvActivity: the file picker's activity result and the in-app review
 * request. On RESULT_OK, the picked URIs are parsed and delivered to the WebView's pending file
 * callback, which is then cleared. On RESULT_CANCELED, the callback receives null; any other
 * result code leaves it pending. A successful review request launches the review flow with a
 * SharedCallback(1) completion listener. On failure, the review error code is read from the
 * exception.
 */
package app.ui2

import android.app.Activity
import android.webkit.WebChromeClient
import com.ixnora.home.activity.WvActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.model.ReviewErrorCode
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class WvActivityCallbacks(
    private val activity: WvActivity,
) : ActivityResultCallback<ActivityResult>, OnCompleteListener<ReviewInfo> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.filePathCallback?.apply {
                onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        result.data
                    )
                )
                activity.filePathCallback = null
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            activity.filePathCallback?.onReceiveValue(null)
        }
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            (activity.reviewManager.value.launchReviewFlow(activity, reviewInfo)).addOnCompleteListener(
                SharedCallback(1)
            )
        } else {
            @ReviewErrorCode val reviewErrorCode =
                (task.exception as ReviewException).errorCode
        }
    }
}
