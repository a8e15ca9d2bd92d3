// Stand-in for Compose's PathBuilder (variant 3 of this shrunk merged class) as compiled-form Java draws
// an icon's path with it: s moveTo, p horizontalLineToRelative, q lineTo, x verticalLineToRelative,
// k close; c the path's nodes.
package I7

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class n_2(val variant: Int) {
    private val path = PathBuilder()

    // The builder's own node list, which the path calls below fill

    @JvmField
    val c: List<PathNode> = path.nodes

    fun s(x: Float, y: Float) { path.moveTo(x, y) }
    fun p(dx: Float) { path.horizontalLineToRelative(dx) }
    fun q(x: Float, y: Float) { path.lineTo(x, y) }
    fun x(dy: Float) { path.verticalLineToRelative(dy) }
    fun k() { path.close() }
}
