// Stand-in for Compose's ImageVector.Builder as compiled-form Java builds an icon with it (its
// constructors take Dp and Color value classes and addPath is hyphenated, so Java cannot call them):
// the constructor's mask marks the tint (32) and blend mode (64) left at their defaults; a adds a
// filled path, b builds the ImageVector.
package r0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tint.toULong()), autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: l0.N, fillAlpha: Float, strokeAlpha: Float) {
            builder.builder.addPath(nodes, fill = fill.brush, fillAlpha = fillAlpha, strokeAlpha = strokeAlpha)
        }
    }
}
