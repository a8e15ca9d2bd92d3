/*
 * Mode 0 accepts a URL only when imagesOnly is true and its lowercased text contains "jpg" or
 * "png" anywhere, while other modes accept every URL.
 */
package app.bookmarks

import java.util.Locale

class ImageUrlPredicate(private val mode: Int) : (String, Boolean, Boolean) -> Boolean {
    override fun invoke(url: String, flag: Boolean, imagesOnly: Boolean): Boolean = when (mode) {
        0 -> imagesOnly && (url.lowercase(Locale.ROOT).contains("jpg") || url.lowercase(Locale.ROOT).contains("png"))
        else -> true
    }
}
