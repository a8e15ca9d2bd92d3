package app.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Reads facts about a [uri] through [context]: here its size. */
class UriInfo(val kind: Int, val flag: Boolean) {
    var context: Context? = null
    var uri: Uri? = null

    /** The size in bytes: a file's length, or the provider's OpenableColumns.SIZE; 0 when unknown. */
    fun size(): Long {
        val uri = uri!!
        if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path!!).length()
        // A provider that no longer lets this app read the file answers nothing
        runCatching { context!!.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null) }.getOrNull()?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getLong(0)
        }
        return 0
    }
}
