/*
 * Suspends while collecting the activity's layout view model flow, handing each emitted value to a
 * LayoutSetupHandler built with 4 and the given layout.
 */
package app.ui2

import android.widget.LinearLayout
import app.platform.LayoutSetupHandler
import com.ixnora.home.activity.BrowserActivity

suspend fun LayoutSetupCollector(
    activity: BrowserActivity,
    layout: LinearLayout,
) {
    val model = activity.layoutViewModel()
    model.layoutFlow.collect(
        LayoutSetupHandler(
            4,
            layout
        )
    )
}
