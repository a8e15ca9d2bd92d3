package app.lambdas

import android.content.Context
import android.content.res.Configuration

object ContextChecks {
    /** The screen is wide (landscape): the bookmarks show in two columns. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
