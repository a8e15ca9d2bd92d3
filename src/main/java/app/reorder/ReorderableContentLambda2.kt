/*
 * Restart block that calls ReorderableList.Content again with the arguments captured from the last
 * call. It passes along the Composer it receives and ignores its second argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ReorderableContentLambda2(
    val list: List<Any?>,
    val onSettle: Function2<Int, Int, Unit>,
    val modifier: Modifier,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalAlignment: Alignment.Vertical,
    val itemContent: Function0<Any?>,
    val content: ComposableLambda,
    val flags: Int
) : Function2<Any?, Any?, Unit>
{
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Setting the lowest changed bit marks the call as forced, so the restarted call is not
        // skipped.
        ReorderableList.Content(list, onSettle, modifier, horizontalArrangement, verticalAlignment, itemContent, content, composer, updateChangedFlags(flags or 1))
    }
}
