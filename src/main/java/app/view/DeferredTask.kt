package app.view

import android.graphics.Point
import app.events.Event
import app.media.TimeEvent
import app.media.TimeSample
import app.player.EventInvocation
import app.player.Lock
import app.session.ServiceHolder
import app.ui2.CallbackDispatcher
import app.widget.ItemHolder

/**
 * Which casts apply to target and payload depends on kind, and a mismatched pair throws
 * ClassCastException.
 */
class DeferredTask(
    val target: Any,
    val kind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val mc = target as MediaController
                val sample = payload as TimeSample
                // -9223372036854775807L marks an unset duration.
                mc.timeSample = if (mc.headers == null) sample
                                else TimeEvent(-9223372036854775807L)
                mc.duration = sample.duration()
                // Live only when no length is known and the sample also reports the unset
                // duration.
                val live = !mc.lengthKnown && sample.duration() == -9223372036854775807L
                mc.isLive = live
                // Live streams use data type 7, others 1.
                mc.dataType = if (live) 7 else 1
                // Once prepared, only the listener is refreshed; before that, preparation is
                // completed instead.
                if (mc.prepared) mc.listener.onInfoRefreshed(mc.duration, sample.isSeekable(), mc.isLive)
                else mc.finishPreparing()
            }
            1 -> {
                val v = target as ItemHolder
                val point = payload as Point
                v.itemView.x = point.x.toFloat()
                v.itemView.y = point.y.toFloat()
            }
            2 -> {
                val h = target as ServiceHolder
                val player = h.listener.player
                player.listeners.send(25, EventInvocation(payload as Event))
            }
            else -> {
                val holder = target as ServiceHolder
                val lock = payload as Lock
                // The empty block waits for any holder of the lock to release it before sending.
                synchronized(lock) { }
                val listener = holder.listener
                val collector = listener.player.collector
                val time = collector.eventTime(collector.periods.current as PeriodId)
                collector.send(time, 1020, CallbackDispatcher(time, lock, 12))
            }
        }
    }
}
