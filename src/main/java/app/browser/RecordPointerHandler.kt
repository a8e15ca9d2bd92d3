/*
 * Turns taps on a record into onEvent calls, and long presses into onPress calls that carry the
 * position read from positionHolder at that moment.
 */
package app.browser

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.Record
import kotlin.jvm.internal.Ref

class RecordPointerHandler(
    val onPress: (Record, Offset) -> Unit,
    val record: Record,
    val positionHolder: Ref.ObjectRef<MutableState<Offset>>,
    val onEvent: (Record) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The offset sent on a long press is the item's last stored window position, not the touch
        // point.
        detectTapGestures(
            onLongPress = { onPress(record, positionHolder.element.value) },
            onTap = { onEvent(record) }
        )
    }
}
