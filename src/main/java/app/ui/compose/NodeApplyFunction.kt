package app.ui.compose

class NodeApplyFunction(val source: j0.d_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        // Both kinds make the same call: P0 with source.a.
        return when (kind) {
            0 -> (node as j0.s_2).P0(source.a)
            else -> (node as j0.s_2).P0(source.a)
        }
    }
}
