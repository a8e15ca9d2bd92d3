/*
 * Builds one row of the record list and passes SearchTextField a modifier that tracks the row's
 * window position and handles taps and long presses. PositionTracker writes the position into a
 * shared Ref holder whenever the layout is positioned, and RecordPointerHandler reads that
 * position when a long press fires.
 */
package app.browser

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import app.components.SearchTextField
import app.util.ImageCache
import app.util.Record
import kotlin.jvm.internal.Ref

class ImageListItem(
    val items: List<Record>,
    val imageCache: ImageCache?,
    val onPress: (Record, Offset) -> Unit,
    val onClick: (Record) -> Unit
) {
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val positionHolder = Ref.ObjectRef<MutableState<Offset>>()
        // The state is remembered so the last position survives recomposition, and the Ref lets
        // the tracker and the handler share the same state object.
        positionHolder.element = remember { mutableStateOf(Offset.Zero) }
        // A null cache or a cache miss gives a null bitmap.
        val imageBitmap = imageCache?.get(item.url)?.imageBitmap
        val handler = RecordPointerHandler(onPress, item, positionHolder, onClick)
        SearchTextField(
            Modifier
                .pointerInput(item, handler)
                .onGloballyPositioned(PositionTracker(positionHolder, 0)),
            imageBitmap,
            item
        )
    }
}
