package display

import android.content.Context
import app.ui.isTablet

object ScreenInfo {
    /** A tablet-sized screen, where settings pages take two columns. */
    fun isLargeScreen(context: Context): Boolean = isTablet(context)
}
