package app.draw.cache

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * What a cached drawing is built for: the density, the size (packed as Compose's Size) and the
 * layout direction of the node that draws it.
 */
interface CacheDrawScope {
    val density: Density
    val size: Long
    val layoutDirection: LayoutDirection
}

/**
 * The scope of a [DrawCacheHolder] before a node takes it: density 1, no size yet, left to right.
 */
object DefaultDrawCache : CacheDrawScope {
    override val density: Density = Density(1f)
    override val size: Long = Size.Unspecified.packedValue
    override val layoutDirection: LayoutDirection = LayoutDirection.Ltr
}

/**
 * Graphics layers that a cached drawing holds, given back to their graphics context on release.
 */
class GraphicsLayerCache(
    private val graphicsContext: GraphicsContext,
    private val layers: MutableList<GraphicsLayer>
) {
    fun release() {
        layers.forEach(graphicsContext::releaseGraphicsLayer)
        layers.clear()
    }
}
