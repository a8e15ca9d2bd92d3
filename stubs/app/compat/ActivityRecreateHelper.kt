// Stand-in for androidx.core's ActivityRecreator (package-private there) as SwitchRunnable kind 19
// uses it: the reflective handles on the activity thread (found where the platform has them, else
// null) and the main-thread handler; RecreateCallbacks watch the activity being recreated.
package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreateHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    val performStopMethod: Method? = activityThread?.methods?.firstOrNull { it.name == "performStopActivity" }
    val performStopCompatMethod: Method? = null
    val relaunchMethod: Method? = activityThread?.declaredMethods?.firstOrNull { it.name == "requestRelaunchActivity" }
}

class RecreateCallbacks(var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentlyRecreatingToken: Any? = null

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
