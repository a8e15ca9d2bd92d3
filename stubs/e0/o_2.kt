// Stand-in for compose-ui's Modifier.Node as ProviderLambda kind 8 walks it (its members are
// internal there): the node itself (b), kind set (d), children's kind set (e), child (g), attached (o).
package e0

open class o_2 {
    @JvmField var b: o_2 = this
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var g: o_2? = null
    @JvmField var o = false
}
