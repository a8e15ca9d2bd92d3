package viewer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale

/** A loaded image. */
class LoadedImage(val bitmap: Bitmap)

/** The image the viewer draws. */
class ImageSource(val image: ImageBitmap)

/** An image over the page: [result] is the shown [LoadedImage], null while hidden or loading. */
class ImageState(val image: LoadedImage? = null) {
    val result: MutableState<Any?> = mutableStateOf(image)

    /** A tap on the frame hides the shown image, or shows it again. */
    suspend fun detectGestures(scope: PointerInputScope) {
        scope.detectTapGestures { result.value = if (result.value == null) image else null }
    }
}

/** Draws [source] scaled by [contentScale]; a tap on it calls [onTap]. */
@Composable
fun ImageContent(source: ImageSource, onTap: () -> Unit, modifier: Modifier, contentScale: ContentScale) {
    Image(source.image, null, modifier.clickable { onTap() }, contentScale = contentScale)
}
