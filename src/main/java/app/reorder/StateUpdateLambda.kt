package app.reorder

import app.action.ActionItem
import app.action.ActionType
import app.tts.ArticleSnapshot
import app.ui2.ListComposables
import app.ui2.ListItemContent

/**
 * The kind value picks the update to run, and value must have the type that kind casts to, or a
 * ClassCastException is thrown.
 */
class StateUpdateLambda(
  val state: S.f0_2<Any?>,
  val kind: Int
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val coordinates = value as B0.v_2
        state.value = k0.b_2(coordinates.L(0L))
      }
      1 -> {
        val entry = value as String
        val current = state.value as Collection<*>
        state.value = M6.n_2.H0(current, entry)
      }
      2 -> state.value = value as String
      3 -> state.value = value as String
      4 -> state.value = value as String
      5 -> state.value = value as String
      6 -> {
        val gridScope = value as B.m_2
        val current = state.value as Iterable<ActionItem>
        val existingActions = current.map { it.action }
        // only offer the actions that are not in the list yet
        val availableActions = ListComposables.toSelectableItems(
          ActionType.entries.filterNot { existingActions.contains(it) }
        )
        val count = availableActions.size
        val key = B0.f0_2(availableActions, 3)
        val itemContent = ListItemContent(availableActions, state)
        gridScope.m(count, null, null, key, a0.g_2(1229287273, itemContent, true))
      }
      7 -> {
        val actionType = value as ActionType
        // PERMANENT is never removed, so for it the state stays unchanged.
        if (actionType != ActionType.PERMANENT) {
          val mutableCurrent = M6.n_2.Q0(state.value as Collection<ActionItem>)
          // Only the first item with this action is removed; if none matches, find returns null
          // and nothing is removed.
          val item = mutableCurrent.find { it.action == actionType }
          (mutableCurrent as MutableCollection<ActionItem?>).remove(item)
          state.value = mutableCurrent
        }
      }
      8 -> state.value = value as O0.K_2
      9 -> state.value = value as String
      10 -> state.value = value as String
      else -> state.value = value as ArticleSnapshot
    }
  }
}
