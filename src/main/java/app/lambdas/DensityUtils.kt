package app.lambdas

import android.content.res.Resources

object DensityUtils {
    /** [value] dp in pixels on this screen. */
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
}
