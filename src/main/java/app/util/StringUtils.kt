package app.util

object StringUtils {
    /** Joins [first] and [second]; callers pass '}' as [marker], which is not put in the text. */
    fun concat(marker: Char, first: String, second: String): String = first + second

    /** The file name of a path or URL without its extension: "dir/report.pdf" gives "report". */
    fun baseName(path: String): String = path.substringAfterLast('/').substringBeforeLast('.')
}
