package app.permissions

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixnora.home.activity.StartActivity

/**
 * StartActivity's activity-result callback (kind 29): a result from the screen it launched routes on
 * as a permission result does.
 */
class PermissionResultHandler(private val kind: Int, private val activity: StartActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        activity.onRequestPermissionsResult(activity.permissionRequestCode, emptyArray(), intArrayOf(result.resultCode))
    }
}
