package app.util

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.room.RoomDatabase

/** A page's icon, ready to draw. */
class ImageInfo(val imageBitmap: ImageBitmap)

/**
 * The pages' icons the lists show beside each entry: the favicons table of the app's database [db],
 * one icon per domain.
 */
class ImageCache(private val db: RoomDatabase) {
    /** The icon stored for [url]'s domain, or null when there is none. */
    fun get(url: String): ImageInfo? {
        val domain = Uri.parse(url).host ?: return null
        val icon = db.openHelper.readableDatabase.query("SELECT icon FROM favicons WHERE domain = ?", arrayOf(domain)).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getBlob(0) else null
        } ?: return null
        return BitmapFactory.decodeByteArray(icon, 0, icon.size)?.let { ImageInfo(it.asImageBitmap()) }
    }
}
