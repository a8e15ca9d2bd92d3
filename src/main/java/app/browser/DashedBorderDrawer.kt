/*
 * Draws one solid vertical line in the given colour down the left edge of the draw area.
 */
package app.browser

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DashedBorderDrawer(
    val color: Color,
    val density: Density
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Line along the left edge over the full height
        val start = Offset(0f, 0f)
        val end = Offset(0f, drawScope.size.height)
        // The width is 2dp converted with the captured density rather than the DrawScope's own
        // density, so at density 3 it is 6 pixels.
        val strokeWidth = with(density) { 2.dp.toPx() }

        drawScope.drawLine(color, start, end, strokeWidth)
    }
}
