// Stand-ins for Compose ui's pointer input internals as ListenerAdapter.buildEvent (a copy of
// PointerInputChangeEventProducer.produce) reads them; internal or package-private there, with
// value-class members Kotlin cannot name. Fields only: nothing in the app creates them.
package x0

/** PointerInputEventData: id, uptime, position on screen, position, down, pressure, type, historical changes, scroll delta, original position. */
class t_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Boolean,
    @JvmField val f: Float, @JvmField val g: Int, @JvmField val i: List<*>, @JvmField val j_2: Long, @JvmField val k: Long,
)

/** PointerInputChangeEventProducer.PointerInputData: uptime, position on screen, down. */
class s_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)

/** PointerInputChange as its internal constructor takes it. */
class r_2(
    val id: Long, val uptimeMillis: Long, val position: Long, val pressed: Boolean, val pressure: Float,
    val previousUptimeMillis: Long, val previousPosition: Long, val previousPressed: Boolean, val type: Int,
    val historical: List<*>, val scrollDelta: Long, val originalEventPosition: Long,
)
