/*
 * Writes the incoming value into a MutableState, with kind choosing how: a window position, an
 * appended string, a replaced string, layout result or snapshot, a removed action, or grid items
 * built from the actions missing from the stored list.
 */
package app.reorder

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import app.action.ActionItem
import app.action.ActionType
import app.voices.ArticleSnapshot
import app.ui2.toSelectableItems
import app.ui2.ListItemContent

class StateUpdateLambda(
  val state: MutableState<Any?>,
  val kind: Int
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val coordinates = value as LayoutCoordinates
        // Converts the node's local origin into window coordinates.
        state.value = coordinates.localToWindow(Offset.Zero)
      }
      1 -> {
        val entry = value as String
        val current = state.value as Collection<*>
        // plus builds a new list, so the state gets a new instance and the old one is not mutated.
        state.value = current.plus(entry)
      }
      2 -> state.value = value as String
      3 -> state.value = value as String
      4 -> state.value = value as String
      5 -> state.value = value as String
      6 -> {
        val gridScope = value as LazyGridScope
        val current = state.value as Iterable<ActionItem>
        val existingActions = current.map { it.action }
        // only offer the actions that are not in the list yet
        val availableActions = (
          ActionType.entries.filterNot { existingActions.contains(it) }
        ).toSelectableItems()
        val count = availableActions.size
        val key = { _: Int -> null }
        val itemContent = ListItemContent(availableActions, state)
        // By position, key and span are null and the null-returning lambda fills the contentType
        // slot; each row comes from ListItemContent with the same state.
        gridScope.items(count, null, null, key, itemContent)
      }
      7 -> {
        val actionType = value as ActionType
        // Kind 7 leaves PERMANENT alone; for other types it drops the first matching item, and if
        // nothing matches it stores an unchanged copy.
        if (actionType != ActionType.PERMANENT) {
          val mutableCurrent = (state.value as Collection<ActionItem>).toMutableList()
          val item = mutableCurrent.find { it.action == actionType }
          (mutableCurrent as MutableCollection<ActionItem?>).remove(item)
          state.value = mutableCurrent
        }
      }
      8 -> state.value = value as TextLayoutResult
      9 -> state.value = value as String
      10 -> state.value = value as String
      else -> state.value = value as ArticleSnapshot
    }
  }
}
