package app.util

object StringUtils {
    /** Joins [first] and [second]; callers pass '}' as [marker], which is not put in the text. */
    fun concat(marker: Char, first: String, second: String): String = first + second
}
