/*
 * Holds the latest DrawResult made by recordDrawing and forwards Density queries to a replaceable
 * delegate scope, so density and font scale follow whichever delegate is set.
 */
package app.draw.cache

import drawing.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density

/**
 * 绘制缓存持有者。调用 [recordDrawing] 方法后将会保存绘制结果 [drawResult]
 */
class DrawCacheHolder : Density {
    /**
     * 提供密度等参数的 [CacheDrawScope]，默认为 [DefaultDrawCache]
     */
    var delegate: CacheDrawScope = DefaultDrawCache

    /**
     * 该缓存持有者的绘制结果
     */
    var drawResult: DrawResult? = null

    /**
     * 记录绘制代码块，生成并保存绘制结果。
     */
    fun recordDrawing(block: (ContentDrawScope) -> Unit): DrawResult {
        // Each call overwrites any earlier result, so the holder keeps only the most recent one.
        val result = DrawResult(8)
        result.block = block
        drawResult = result
        return result
    }

    override val density: Float
        get() = delegate.density.density
    override val fontScale: Float
        get() = delegate.density.fontScale
}
