@file:JvmName("ToolbarComposables")

package app.browser

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.ActionType
import app.toolbar.ToolbarActionInfo
import app.translate.TabInfo
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val spacers = listOf(ActionType.Spacer1, ActionType.Spacer2)

/**
 * The browser toolbar: the open tabs as a strip while [shouldShowTabs], then a row of the actions
 * in [toolbarActionInfoList]'s order. The spacers share the room left, showing the page's [title]
 * (Spacer1) and [pageInfo] (Spacer2); the tab button shows [tabCount]. A click hands the action to
 * [onItemClick], a long click to [onItemLongClick]; [isIncognito] darkens the bar.
 */
@Composable
fun toolbar(
    shouldShowTabs: Boolean,
    toolbarActionInfoList: List<ToolbarActionInfo>,
    title: String,
    tabCount: String,
    pageInfo: String,
    isIncognito: Boolean,
    onItemClick: (ActionType) -> Unit,
    onItemLongClick: (ActionType) -> Unit,
    albumList: List<TabInfo>,
    albumFocusIndex: MutableState<Int>,
    onTabClick: (TabInfo) -> Unit,
    onTabLongClick: (TabInfo) -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(if (isIncognito) Color.DarkGray else MaterialTheme.colors.surface)) {
        if (shouldShowTabs) TabStrip(albumList, albumFocusIndex.value, onTabClick, onTabLongClick)
        Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
            for (info in toolbarActionInfoList) {
                val modifier = if (info.type in spacers) Modifier.weight(1f) else Modifier
                Box(modifier, contentAlignment = Alignment.Center) {
                    ActionToolbar(info, toolbarActionInfoList, onItemClick, title, isIncognito, tabCount, onItemLongClick, pageInfo)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabStrip(tabs: List<TabInfo>, focusIndex: Int, onClick: (TabInfo) -> Unit, onLongClick: (TabInfo) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().height(32.dp)) {
        itemsIndexed(tabs) { index, tab ->
            Text(
                tab.label,
                Modifier.widthIn(max = 160.dp).padding(2.dp)
                    .background(if (index == focusIndex) MaterialTheme.colors.primary.copy(alpha = 0.3f) else Color.Transparent)
                    .combinedClickable(onLongClick = { onLongClick(tab) }) { onClick(tab) }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * One toolbar action as the toolbar and its configuration show it: its icon (the tab button with
 * [tabCount] on it), the clock for Time, and the page's [title] or [pageInfo] for the spacers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionToolbar(
    info: ToolbarActionInfo,
    list: List<ToolbarActionInfo>,
    onClick: (ActionType) -> Unit,
    title: String,
    isIncognito: Boolean,
    tabCount: String,
    onLongClick: ((ActionType) -> Unit)?,
    pageInfo: String,
) {
    val type = info.type
    val label = stringResource(type.labelRes)
    val color = if (isIncognito) Color.White else MaterialTheme.colors.onSurface
    val modifier = Modifier
        .semantics { contentDescription = label }
        .combinedClickable(onLongClick = onLongClick?.let { { it(type) } }) { onClick(type) }
    when (type) {
        ActionType.Spacer1, ActionType.Spacer2 -> Text(
            if (type == ActionType.Spacer1) title else pageInfo,
            modifier.fillMaxWidth().widthIn(min = spacerWidth(list)).padding(horizontal = 4.dp),
            color, 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
        ActionType.Time -> {
            var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
            LaunchedEffect(Unit) {
                while (true) {
                    delay(60_000 - now % 60_000)
                    now = System.currentTimeMillis()
                }
            }
            Text(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now)), modifier.padding(horizontal = 8.dp), color, 14.sp)
        }
        else -> Box(modifier.size(48.dp), contentAlignment = Alignment.Center) {
            Icon(painterResource(type.iconRes), null, Modifier.size(24.dp), Color.Unspecified)
            if (type == ActionType.TAB_SWITCHER) Text(tabCount, color = Color.Black, fontSize = 11.sp)
        }
    }
}

/** A spacer's width: the spacers of [list] share 80dp. */
fun spacerWidth(list: List<ToolbarActionInfo>): Dp = (80 / list.count { it.type in spacers }.coerceAtLeast(1)).dp

/** Draws a dashed outline round the area: [width] dp strokes, dashes of [dash] dp, in [color]. */
fun DashedBorder(width: Int, dash: Int, color: Color): DrawScope.() -> Unit = {
    val on = dash.dp.toPx()
    drawRoundRect(
        color,
        cornerRadius = CornerRadius(4.dp.toPx()),
        style = Stroke(width.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(on, on / 2))),
    )
}
