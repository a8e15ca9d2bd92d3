package app.ui2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.ActionItem
import app.browser.ToolbarActionItem
import app.toolbar.ToolbarActionInfo
import app.compose.callComposable
import app.reorder.StateUpdateLambda
import app.theme.AppTheme
import com.ixnora.home.activity.ToolbarConfigActivity
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * The toolbar configuration screen (kind 1, the only one created): the toolbar's actions, dragged to
 * reorder and tapped to remove, above the actions not on it, tapped to add. Save stores the order
 * in the settings and closes; close leaves them unchanged (the top bar is DispatchCompose kind 2). The toolbar's actions show as on the
 * toolbar (app.browser.ToolbarActionItem).
 */
class ToolbarConfigContentLambda(
    val list: ArrayList<ActionItem>,
    val activity: ToolbarConfigActivity,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, changed) { Screen() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Screen() = AppTheme(isSystemInDarkTheme()) {
        // Holds the toolbar's List<ActionItem>; StateUpdateLambda reads and writes it untyped.
        val actions = remember { mutableStateOf<Any?>(list) }
        val gridState = rememberLazyGridState()
        val reorderState = rememberReorderableLazyGridState(gridState) { from, to ->
            actions.value = (actions.value as List<ActionItem>).toMutableList().apply { add(to.index, removeAt(from.index)) }
        }
        val remove = remember { StateUpdateLambda(actions, 7) }
        Column {
            // The top bar: title, close (ScreenContent 9) and save (SlotContent 1, through the ref)
            DispatchCompose(activity, 2, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = actions }).invoke(currentComposer, 0)
            LazyVerticalGrid(GridCells.Adaptive(72.dp), Modifier.weight(1f), gridState) {
                val current = actions.value as List<ActionItem>
                items(current.size, key = { current[it].action }) { index ->
                    val item = current[index]
                    ReorderableItem(reorderState, item.action) {
                        // Each action as the toolbar shows it, dragged by its outline
                        val infos = remember(current) { mutableStateOf(current.map { ToolbarActionInfo(it.action) }) }
                        ToolbarActionItem(remove, infos).render(this, index, infos.value[index], true)
                    }
                }
            }
            HorizontalDivider()
            LazyVerticalGrid(GridCells.Adaptive(72.dp), Modifier.weight(1f), content = StateUpdateLambda(actions, 6))
        }
    }
}
