package app.components

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An outline of [width] in [color] along [shape]; none for a width that is not above zero. */
fun Modifier.outlined(width: Dp, color: Color, shape: Shape): Modifier = if (width > 0.dp) border(width, color, shape) else this
