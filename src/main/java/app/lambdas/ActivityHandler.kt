package app.lambdas

import android.app.Activity

/** Bound to the activity that holds it (GptQueryListActivity's lazyRouteHolder); nothing reads it. */
class ActivityHandler(val activity: Activity)
