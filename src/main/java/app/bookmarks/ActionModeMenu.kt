package app.bookmarks

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.dictionary.SelectionMenuState

/**
 * The text-selection menu: one row of the items that SelectionMenuViewModel.buildMenu set, each an
 * icon over its title. An item without its own click is another app's ACTION_PROCESS_TEXT intent:
 * it gets the selected text and the menu closes. menuState is the view model's menu state, which
 * the host acts on; the items are a Compose state of their own, so a new list recomposes the row.
 */
@Composable
fun ActionModeMenu(view: ActionModeMenuView, menuState: State<SelectionMenuState>) {
    val viewModel = view.actionModeMenuViewModel
    val iconSize = with(LocalDensity.current) { 24.dp.roundToPx() }
    Surface(shadowElevation = 4.dp) {
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            for (item in viewModel.menuItemsList.value) {
                val onClick = item.onClick ?: {
                    item.intent?.let { intent ->
                        view.context.startActivity(Intent(intent)
                            .putExtra(Intent.EXTRA_PROCESS_TEXT, viewModel.selectedTextFlow.value)
                            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true))
                    }
                    viewModel.dismiss()
                }
                Column(
                    Modifier.combinedClickable(onLongClick = item.onLongClick, onClick = onClick).padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val icon = item.icon
                    if (icon != null) {
                        val painter = remember(icon) { BitmapPainter(icon.toBitmap(iconSize, iconSize).asImageBitmap()) }
                        Image(painter, contentDescription = null, modifier = Modifier.size(24.dp))
                    } else if (item.imageVector != null) {
                        Icon(item.imageVector, contentDescription = null, modifier = Modifier.size(24.dp))
                    }
                    Text(item.title, fontSize = 12.sp, maxLines = 1)
                }
            }
        }
    }
}
