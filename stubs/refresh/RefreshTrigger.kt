// Stand-in for the shrunk lambda that Compose's cache-draw node builds: it provides the node's
// graphics context (see README).
package refresh

import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireGraphicsContext

class RefreshTrigger(private val kind: Int, private val node: DelegatableNode) : () -> GraphicsContext {
    override fun invoke(): GraphicsContext = node.requireGraphicsContext()
}
