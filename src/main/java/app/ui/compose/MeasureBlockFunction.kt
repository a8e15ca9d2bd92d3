/*
 * Builds a drag shadow for the AndroidComposeView held as the reference receiver. invoke unpacks
 * the Size and makes a Density from the view's display density and font scale. It wraps these with
 * the draw block in a ComposeDragShadowBuilder and returns the result of K_2.a.a called with the
 * view and that builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Density

class MeasureBlockFunction protected constructor() :
    kotlin.jvm.internal.FunctionReferenceImpl(0, null, null, null, 0), (Any?, Any?, Any?) -> Any? {
    override fun invoke(ignored: Any?, size: Any?, onDraw: Any?): Any? {
        // The first argument's type has no instances, so anything non-null fails the cast.
        if (ignored != null) throw ClassCastException()

        // The size arrives packed in Size's packedValue.
        val packedSize = (size as Size).packedValue
        @Suppress("UNCHECKED_CAST")
        val drawBlock = onDraw as Function1<DrawScope, Unit>
        val view = this.receiver as AndroidComposeView
        val resources = view.context.resources
        val density = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        // Font scale comes from the configuration, not the display metrics; for example, with
        // density 2.75 and fontScale 1.3, 10.sp draws as 35.75 px.
        val drawDensity = Density(density, fontScale)
        val composeLayoutNode = ComposeDragShadowBuilder(drawDensity, Size(packedSize), drawBlock)
        return K_2.a.a(view, null, composeLayoutNode)
    }
}
