/*
 * Runnable that carries one deferred update, chosen by kind. Kind 0 applies a parsed seek map to a
 * MediaController, and kind 1 moves a floating view to a point. Kind 2 reports a new video size to
 * the player's listeners, and any other kind reports decoder counters through the player's event
 * collector. target and payload are cast for each kind, so a mismatched pair fails with a
 * ClassCastException only when the task runs.
 */
package app.view

import android.graphics.Point
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekMap.Unseekable
import app.player.EventInvocation
import androidx.media3.exoplayer.DecoderCounters
import app.session.ServiceHolder
import app.ui2.CallbackDispatcher
import app.floating.ItemHolder
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as PeriodId

class DeferredTask(
    val target: Any,
    val kind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val mc = target as MediaController
                val sample = payload as SeekMap
                // -9223372036854775807L marks an unset duration.
                mc.timeSample = if (mc.headers == null) sample
                                else Unseekable(C.TIME_UNSET)
                // The duration comes from the sample even when the stored map is the unseekable
                // one.
                mc.duration = sample.durationUs
                // A stream with unknown length and an unset duration counts as live and gets
                // dataType 7; any other stream gets 1.
                val live = !mc.lengthKnown && sample.durationUs == C.TIME_UNSET
                mc.isLive = live
                mc.dataType = if (live) 7 else 1
                // Once prepared, only the listener is refreshed; the first seek map finishes
                // preparation instead.
                if (mc.prepared) mc.listener.onInfoRefreshed(mc.duration, sample.isSeekable(), mc.isLive)
                else mc.finishPreparing()
            }
            1 -> {
                val v = target as ItemHolder
                val point = payload as Point
                v.view.x = point.x.toFloat()
                v.view.y = point.y.toFloat()
            }
            2 -> {
                val h = target as ServiceHolder
                val player = h.listener.player
                player.listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED, EventInvocation(payload as VideoSize))
            }
            else -> {
                val holder = target as ServiceHolder
                val lock = payload as DecoderCounters
                // The empty synchronized block waits for any thread holding the counters' lock and
                // makes that thread's writes visible before they are read.
                synchronized(lock) { }
                val listener = holder.listener
                val collector = listener.player.collector
                // The event is stamped with the time of the period currently playing.
                val time = collector.eventTime(collector.periods.current as PeriodId)
                collector.send(time, 1020, CallbackDispatcher(time, lock, 12))
            }
        }
    }
}
