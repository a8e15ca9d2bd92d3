// Stand-in for compose-runtime's RememberEventDispatcher as DispatchLambda kind 1 reads it: its
// private "releasing" set and "leaving" list, read and written on the real dispatcher by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package a0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.RememberEventDispatcher

class m_2(val dispatcher: RememberEventDispatcher) {
    private fun field(name: String) = RememberEventDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** The nodes to release, made on first use. */
    @Suppress("UNCHECKED_CAST")
    var h: MutableScatterSet<Any?>?
        get() = field("releasing").get(dispatcher) as MutableScatterSet<Any?>?
        set(value) = field("releasing").set(dispatcher, value)

    /** What leaves the composition, in order. */
    @Suppress("UNCHECKED_CAST")
    val leaving: MutableVector<Any?>
        get() = field("leaving").get(dispatcher) as MutableVector<Any?>

    fun d(holder: RememberObserverHolder) = dispatcher.forgetting(holder)
}
