package app.lambdas

import com.ixnora.home.activity.BrowserActivity

object ComponentProvider {
    /** The browser's tab controller (BrowserActionLambda code 6). */
    fun provide(activity: BrowserActivity): Any = activity.tabController
}
