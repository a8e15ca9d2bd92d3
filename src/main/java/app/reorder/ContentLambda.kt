/*
 * Stores the arguments of one composable call so it can be run again later: invoke casts the
 * stored values back to their types and passes them, with a recomputed flag word, to
 * callComposable. The kind field chooses which call is rebuilt, so the constructor arguments must
 * be given in the order and types that branch expects. A wrong type fails with a
 * ClassCastException only when invoke runs. Both branches share the enabled flag and the changed
 * mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.input.InputBar
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState as ReorderState
import sh.calvin.reorderable.ReorderableCollectionItemScope
import androidx.compose.runtime.Composable
import app.compose.callComposable

/**
 * Restart lambda that re-invokes a composable with its captured arguments:
 * kind 0 calls [ReorderableItem], any other kind calls [InputBar].
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val enabled: Boolean,
    val fifth: Any?,
    val callback: Function<*>,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Unit {
        when (kind) {
            0 -> {
                val currentComposer = composer as Composer
                flags as Int
                val scope = first as LazyItemScope
                val state = second as ReorderState
                // The key is read as a nullable Int, but the later cast to Any throws on null, so
                // kind 0 needs a non-null Int key.
                val key = third as Int?
                val content = callback as ComposableLambda
                // Bit 0 is set before updateChangedFlags adjusts the mask; for example, a stored
                // changed of 6 becomes 7.
                val updatedFlags = updateChangedFlags(changed or 1)
                callComposable(currentComposer, updatedFlags) { scope.ReorderableItem(
                    state,
                    key as Any,
                    fourth as Modifier,
                    enabled,
                    fifth as Modifier,
                    content as @Composable ReorderableCollectionItemScope.(Boolean) -> Unit,
                ) }
            }

            else -> {
                // This branch reads the same slots as InputBar parameters: first is the focus
                // requester, fifth is the paste handler and callback is the down handler.
                val currentComposer = composer as Composer
                flags as Int
                val focusRequester = first as FocusRequester
                val text = second as MutableState<String>
                // Generic function types are erased at runtime, so a lambda with the wrong
                // parameter type passes this cast and fails only when it is called.
                val onTextSubmit = third as (String) -> Unit
                val onTextChange = fourth as (String) -> Unit
                val onPasteClick = fifth as () -> Unit
                val onDownClick = callback as () -> Unit
                val updatedFlags = updateChangedFlags(changed or 1)
                callComposable(currentComposer, updatedFlags) { InputBar(
                    focusRequester,
                    text,
                    onTextSubmit,
                    onTextChange,
                    enabled,
                    onPasteClick,
                    onDownClick,
                ) }
            }
        }
    }
}
