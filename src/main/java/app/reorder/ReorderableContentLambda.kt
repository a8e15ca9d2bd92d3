/*
 * Wraps a reorderable item call as a plain two-argument function that Compose can invoke with a
 * Composer and change flags, passing the captured fields to ReorderableCollectionItem on each
 * invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.callComposable
import sh.calvin.reorderable.ReorderableCollectionItem
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyCollectionState

class ReorderableContentLambda(
  val reorderableState: ReorderableLazyCollectionState<*>,
  val index: Int?,
  val modifier: Modifier,
  val isVertical: Boolean,
  val isReverse: Boolean,
  val content: ComposableLambda,
  val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, flags: Int) {
    // Throws if the composer is null, ignores the incoming flags, and sets the lowest bit of the
    // stored flags before updateChangedFlags.
    callComposable(composer!!, updateChangedFlags(changedFlags or 1)) { ReorderableCollectionItem(reorderableState, index, modifier, isVertical, isReverse, content as @Composable ReorderableCollectionItemScope.(Boolean) -> Unit) }
  }
}
