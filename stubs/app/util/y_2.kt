// Stand-in for Compose ui's PointerInputEvent (internal): c is its pointers (x0.t_2).
package app.util

class y_2(@JvmField val c: List<*>)
