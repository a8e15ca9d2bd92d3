package app.text

object Texts {
    /** A file name from its base name and its extension (which keeps its dot). */
    fun combine(name: String, extension: String): String = name + extension
}
