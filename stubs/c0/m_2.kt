// Stand-in for compose-runtime's snapshot statics (SnapshotKt's private lock and apply-observer
// list): read and written on SnapshotKt itself by reflection.
package c0

import java.lang.reflect.Field

object m_2 {
    private val snapshotKt: Class<*> = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val applyObservers: Field = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }

    /** The lock that guards the global snapshot state. */
    @JvmField
    val c: Any = snapshotKt.getDeclaredField("lock").apply { isAccessible = true }.get(null)!!

    /** The apply observers: a list replaced whole, under [c]. */
    @Suppress("UNCHECKED_CAST")
    var h: List<Any?>
        get() = applyObservers.get(null) as List<Any?>
        set(value) = applyObservers.set(null, value)

    /** The global write observers (DispatchFunction kind 9 notifies them under [c]). */
    @Suppress("UNCHECKED_CAST")
    val i: List<Any?>
        get() = snapshotKt.getDeclaredField("globalWriteObservers").apply { isAccessible = true }.get(null) as List<Any?>
}
