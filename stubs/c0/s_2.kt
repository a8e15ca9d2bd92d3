// Stand-in for compose-runtime's SnapshotStateObserver as SwitchCallback kind 10 reads it: its lock
// (g) and current scope map (i, private ObservedScopeMap), recording which scope read a state.
package c0

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap

class s_2 {
    @JvmField val g = Any()
    @JvmField var i: ScopeMap? = null

    /** b the current scope, c its reads (state to token), d the current token, f the reads by scope. */
    class ScopeMap {
        @JvmField var b: Any? = null
        @JvmField var c: MutableObjectIntMap<Any>? = null
        @JvmField var d = 0
        @JvmField val f = MutableScatterMap<Any, MutableObjectIntMap<Any>>()

        /** Records that [scope] read [value] under [token]. */
        fun c(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>) {
            if (value != null) reads[value] = token
        }
    }
}
