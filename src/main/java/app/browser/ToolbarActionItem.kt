/*
 * Renders one entry of a reorderable toolbar list as a draggable, outlined box. Spacer entries
 * show a sized gap with a dashed border, and every other entry goes to ActionToolbar along with
 * the full action list. Spacer and Time entries also forward clicks to onAction with their action
 * type. Reading actionsState.value during composition makes the item recompose when the list is
 * replaced.
 */
package app.browser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import app.components.outlined
import app.action.ActionType
import app.toolbar.ToolbarActionInfo
import sh.calvin.reorderable.ReorderableCollectionItemScope

class ToolbarActionItem(
    val onAction: (ActionType) -> Unit,
    val actionsState: MutableState<List<ToolbarActionInfo>>
) {
    @Composable
    fun render(
        scope: ReorderableCollectionItemScope,
        index: Int,
        toolbarActionInfo: ToolbarActionInfo,
        enabled: Boolean
    ) {
        // Keys the group to the info object, so remembered state follows the entry when the list
        // is reordered.
        key(toolbarActionInfo) {
            // The whole item is the drag handle. The outline width is 1.5dp when enabled and -1dp
            // otherwise, which is the only use of enabled.
            var modifier = Modifier
                .then(with(scope) { Modifier.draggableHandle(true, null, {}, {}) })
                .outlined(
                    if (enabled) 1.5.dp else (-1).dp,
                    MaterialTheme.colors.onSurface,
                    RoundedCornerShape(3)
                )
            val action = toolbarActionInfo.type
            if (action in listOf(ActionType.Spacer1, ActionType.Spacer2, ActionType.Time)) {
                // Remembered per onAction and action, so the same click lambda is reused until
                // either of them changes.
                val onClick = remember(onAction, action) { { onAction(action) } }
                modifier = modifier.clickable(onClick = onClick)
            }

            Box(modifier = modifier) {
                if (action in listOf(ActionType.Spacer1, ActionType.Spacer2)) {
                    // The width is computed from the whole current list, not from this entry
                    // alone.
                    val width = spacerWidth(actionsState.value)
                    Spacer(
                        modifier = Modifier
                            .height(40.dp)
                            .width(width)
                            .drawBehind(DashedBorder(1, 8, MaterialTheme.colors.onSurface))
                    )
                } else {
                    ActionToolbar(
                        toolbarActionInfo,
                        actionsState.value,
                        onAction,
                        "Toolbar Configuration",
                        false,
                        "7",
                        null,
                        "4/21"
                    )
                }
            }
        }
    }
}
