package app.search2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A thin line between sections. */
@Composable
fun SectionDivider() {
    Divider()
}

/** A small gap between items of a row. */
@Composable
fun SmallSpacer() {
    Spacer(Modifier.width(4.dp))
}
