/*
 * Callable whose kind picks the action: 0 returns an ActivityHandler for the activity, 1 performs
 * back navigation, and any other kind exports queries as gpt_queries.html; the last two return
 * Unit.
 */
package app.ui2

import com.ixnora.home.activity.GptQueryListActivity
import app.lambdas.ActivityHandler
import app.lambdas.HtmlExporter

class GptQueryActions(
    private val activity: GptQueryListActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ActivityHandler(activity)
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            else -> {
                HtmlExporter.export(activity.exportGptQueriesLauncher, "gpt_queries.html")
                Unit
            }
        }
    }
}
