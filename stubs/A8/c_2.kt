// Stand-in for Compose ui's InternalPointerEvent: the changes by pointer id and the event they came from.
package A8

class c_2(@JvmField val changes: q.q_2, @JvmField val pointerInputEvent: app.util.y_2)
