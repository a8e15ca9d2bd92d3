/*
 * Lets one class stand in for two composable calls. Its fields are typed loosely and are cast back
 * to the argument types of SearchBarContent or ImagePreview, depending on variant.
 */
package app.browser

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.components.ImagePreview
import app.components.SearchBarContent
import app.images.ImageCallback
import app.util.ImageCache
import app.util.ImageInfo
import app.util.Record

/**
 * Recomposes the record list (variant 0) or the image preview (any other variant).
 */
class ItemListLambda(
    val modifier: Modifier,
    val items: Any?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val cache: Any?,
    val extra: Any?,
    val onLongClick: Function<*>?,
    val changedFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Callers must fill items, cache, extra and onLongClick with the types the chosen branch
        // casts to. A wrong non-generic type fails at the cast, while List and function casts
        // check only the raw type. The composer is passed directly, and the flags come only from
        // changedFlags with bit 0 set.
        when (variant) {
            0 -> SearchBarContent(
                modifier,
                items as List<Record>,
                isSelected,
                isEnabled,
                cache as ImageCache?,
                extra as (Record) -> Unit,
                onLongClick as (Record, Offset) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> ImagePreview(
                modifier,
                items as Bitmap?,
                isSelected,
                isEnabled,
                cache as ImageInfo?,
                extra as Modifier?,
                onLongClick as ImageCallback?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
