package app.epub

import java.io.File

/** Paths inside an EPUB's zip. */
object EpubPaths {
    /** [href] taken from the folder [base] of the file naming it, as a zip entry name ("../" and "./" resolved). */
    @JvmStatic
    fun resolve(href: String, base: File): String {
        val path = if (base.path.isEmpty()) File(href) else File(base, href)
        return path.normalize().invariantSeparatorsPath.removePrefix("/")
    }
}
