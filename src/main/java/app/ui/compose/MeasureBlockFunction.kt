package app.ui.compose

class MeasureBlockFunction protected constructor() :
    kotlin.jvm.internal.j(0, null, null, null, 0), (Any?, Any?, Any?) -> Any? {
    override fun invoke(ignored: Any?, size: Any?, onDraw: Any?): Any? {
        // The first argument's type has no instances, so anything non-null fails the cast.
        if (ignored != null) throw ClassCastException()

        // The size arrives packed in k0.e_2's field a.
        val packedSize = (size as k0.e_2).a
        @Suppress("UNCHECKED_CAST")
        val drawBlock = onDraw as Function1<Any?, Any?>
        val view = this.receiver as z_2
        val resources = view.context.resources
        // Density and font scale are read from current resources on every call, so a configuration
        // change applies on the next invocation.
        val density = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        val drawDensity = a1.d_2(density, fontScale)
        val composeLayoutNode = h0.b_2(drawDensity, packedSize, drawBlock)
        return K_2.a.a(view, null, composeLayoutNode)
    }
}
