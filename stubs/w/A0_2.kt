// Stand-in for compose-foundation's ScrollableNode (package-private) as ProviderLambda kind 12 reads
// it: its density and its default fling behaviour D, whose a is the fling decay.
package w

class A0_2(@JvmField val density: androidx.compose.ui.unit.Density) {
    class Fling(@JvmField var a: Any? = null)

    @JvmField val D = Fling()
}
