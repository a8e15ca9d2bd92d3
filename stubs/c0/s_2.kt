// Stand-in for compose-runtime's SnapshotStateObserver as SwitchCallback kind 10 and DispatchLambda
// kind 8 read it: its lock (g) and current scope map (i, private ObservedScopeMap), recording which
// scope read a state; the changes applied and not yet handled (b), drained by c(), and the executor
// (a) that runs the change notification (notifyChanges, to onChanged).
package c0

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import java.util.concurrent.atomic.AtomicReference

class s_2 {
    @JvmField val g = Any()
    @JvmField var i: ScopeMap? = null
    @JvmField val b = AtomicReference<Any?>(null)
    @JvmField var a: (() -> Unit) -> Unit = { it() }
    @JvmField var onChanged: (List<Set<*>>) -> Unit = {}
    private var drained: List<Set<*>> = emptyList()

    /** Takes the pending changes (one set, or a list of sets); true when there were any. */
    fun c(): Boolean {
        val pending = b.getAndSet(null) ?: return false
        @Suppress("UNCHECKED_CAST")
        drained = if (pending is Set<*>) listOf(pending) else pending as List<Set<*>>
        return drained.isNotEmpty()
    }

    /** Hands the drained changes to [onChanged]. */
    fun notifyChanges() = onChanged(drained)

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
