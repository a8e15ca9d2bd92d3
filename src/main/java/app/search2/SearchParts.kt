package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SearchBarContent
import app.util.ImageCache
import app.util.TabItem

/** An entry of the address bar's list: a visited page or a suggestion. */
typealias SearchRecord = TabItem

/** A thin line across. */
@Composable
fun HorizontalLine() {
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f), thickness = 1.dp)
}

/** A thin line up and down. */
@Composable
fun VerticalLine() {
    Box(Modifier.fillMaxHeight().width(1.dp).background(MaterialTheme.colors.onSurface.copy(alpha = 0.3f)))
}

/** One action of a menu row: its icon over its label; a disabled one does not react. */
@Composable
fun BookmarkMenuItem(labelRes: Int, enabled: Boolean, icon: ImageVector, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(enabled = enabled) { onClick() }.padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colors.onSurface)
        Text(stringResource(labelRes), fontSize = 12.sp, color = MaterialTheme.colors.onSurface)
    }
}

/** The address bar's list of [records]: a click opens one, a long press runs [onLongClick]. */
@Composable
fun SearchRecordList(
    modifier: Modifier,
    records: List<SearchRecord>,
    shouldReverse: Boolean,
    shouldShowTwoColumns: Boolean,
    imageCache: ImageCache?,
    onClick: (SearchRecord) -> Unit,
    onLongClick: () -> Unit
) {
    SearchBarContent(modifier, records, shouldReverse, shouldShowTwoColumns, imageCache, onClick, { _, _ -> onLongClick() })
}
