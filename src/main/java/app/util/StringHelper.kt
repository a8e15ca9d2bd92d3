package app.util

import android.util.Log

/** String joins and logs the merged callbacks use. */
object StringHelper {
    /** [builder]'s text followed by [middle] and [end]. */
    @JvmStatic
    fun concat(builder: StringBuilder, middle: String, end: String): String = builder.append(middle).append(end).toString()

    /** Logs [message] followed by [value] as a warning under [tag]. */
    @JvmStatic
    fun logValue(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }
}
