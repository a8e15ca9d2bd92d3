// Stand-ins for compose-ui's focus target node (s_2: its focus properties and request), the enter
// search (f_2.i) and its found-callback (l_2.i), internal there, as ProviderLambda kind 8 calls them.
package j0

class l_2 {
    companion object {
        @JvmField val i = l_2()
    }
}

open class s_2 : e0.o_2() {
    /** The focus properties: a, whether the node can take focus. */
    class Properties(@JvmField val a: Boolean)

    @JvmField var canFocus = true
    @JvmField var focused = false

    fun M0() = Properties(canFocus)

    /** Takes focus when it can; true when it did. */
    fun P0(direction: Int): Boolean {
        focused = canFocus
        return focused
    }
}

object f_2 {
    /** Focus entering [node] goes to the node itself. */
    @JvmStatic
    fun i(node: s_2, direction: Int, onFound: l_2): Boolean = node.P0(direction)
}
