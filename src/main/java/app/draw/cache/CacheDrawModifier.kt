/*
 * Caches what a draw-building lambda records and replays it on each draw until something
 * invalidates it. The node sets itself as the holder's delegate, so density read through the
 * holder comes from this node. When the cache is invalid, draw() reruns the builder inside
 * observeReads and requires it to leave a DrawResult on the holder; otherwise it only invokes the
 * stored block. Changes to density, layout direction, measure result or observed state, and
 * detaching, all go through clearCache, which drops the result and requests a redraw.
 */
package app.draw.cache

import drawing.DrawResult
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import refresh.RefreshTrigger
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * 绘制缓存节点。
 *
 * 首次绘制时执行 [onBuildDrawCache] 构建绘制结果，并保存在 [cache] 中，之后的绘制直接复用。
 * 观察到的状态变化、测量结果、密度或布局方向变化时会清除缓存并重新绘制。
 *
 * 自身实现 [CacheDrawScope]，为 [cache] 提供密度、布局方向和尺寸。
 */
class CacheDrawModifier(
    val cache: DrawCacheHolder,
    onBuildDrawCache: DrawCacheHolder.() -> DrawResult
) : DrawModifierNode, Modifier.Node(),
    CacheDrawScope,
    ObserverModifierNode {
    /**
     * 构建缓存绘制内容的函数
     */
    var onBuildDrawCache = onBuildDrawCache

    /**
     * 可选的图层缓存，清除缓存或重置时释放
     */
    var layerCache: GraphicsLayerCache? = null

    /**
     * 当前缓存的绘制结果是否有效
     */
    var drawnWithUpdatedRead = false

    init {
        // This must run before any build, because DrawCacheHolder answers density and fontScale
        // through its delegate.
        cache.delegate = this
        // 创建刷新触发器，结果不被保存
        RefreshTrigger(17, this)
    }

    /**
     * This only releases the layer, while the stored result and the validity flag stay as they
     * are.
     */
    override fun onReset() {
        layerCache?.release()
    }

    override fun onDensityChange() {
        clearCache()
    }

    override fun onObservedReadsChanged() {
        clearCache()
    }

    /**
     * 缓存清除：释放图层，标记缓存失效，清空绘制结果并请求重新绘制
     */
    fun clearCache() {
        layerCache?.release()
        drawnWithUpdatedRead = false
        cache.drawResult = null
        // This runs last, so the next draw sees the flag as false and rebuilds.
        invalidateDraw()
    }

    override fun onMeasureResultChanged() {
        clearCache()
    }

    override val density: Density
        get() = requireDensity()

    /**
     * 执行缓存绘制。缓存失效时先执行 onBuildDrawCache 并观察其读取的状态，
     * 状态变化时将回调 [onObservedReadsChanged]
     */
    override fun ContentDrawScope.draw() {
        if (!drawnWithUpdatedRead) {
            // Nulling first lets the check below catch a builder that never called recordDrawing,
            // instead of replaying the old result.
            cache.drawResult = null
            observeReads {
                cache.onBuildDrawCache()
            }
            check(cache.drawResult != null) {
                "DrawResult not defined, did you forget to call onDraw?"
            }
            // 标记缓存有效
            drawnWithUpdatedRead = true
        }
        val result = cache.drawResult!!
        @Suppress("UNCHECKED_CAST")
        (result.block as (ContentDrawScope) -> Unit).invoke(this)
    }

    override val size: Long
        get() = requireLayoutCoordinates().size.toSize().packedValue

    override val layoutDirection: LayoutDirection
        get() = requireLayoutDirection()

    override fun onLayoutDirectionChange() {
        clearCache()
    }

    override fun onDetach() {
        clearCache()
    }
}
