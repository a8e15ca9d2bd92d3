// Stand-ins for compose-ui's DelegatingNode (n_2: its first delegate q) and the private helpers of
// DelegatableNodeKt / CompositionLocalConsumerModifierNodeKt (f_2) that ProviderLambda kinds 8 and 12
// call: push a node's children (b), pop (f), the current value of a composition local (i).
package D0

import androidx.compose.runtime.CompositionLocal

open class n_2 : e0.o_2() {
    @JvmField var q: e0.o_2? = null
}

object f_2 {
    @JvmStatic
    fun b(stack: U.e_2, node: e0.o_2) {
        var child = node.g
        while (child != null) {
            stack.b(child)
            child = child.g
        }
    }

    @JvmStatic
    fun f(stack: U.e_2?): e0.o_2? = if (stack == null || stack.d == 0) null else stack.k(stack.d - 1) as e0.o_2

    /** The node's density (the only local asked for here). */
    @JvmStatic
    fun i(node: w.A0_2, local: CompositionLocal<*>): Any? = node.density
}
