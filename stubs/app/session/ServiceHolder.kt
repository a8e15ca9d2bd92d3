// Stand-in for media3's video renderer event dispatcher as DeferredTask kinds 2 and 3 post its events
// (its listener, ExoPlayerImpl's component listener, and the player's analytics collector are private
// there): the player's listener set and its collector, which stamps an event with the playing period's
// time and hands it to the analytics listeners.
package app.session

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource

class ServiceHolder(val listener: ComponentListener) {
    class ComponentListener(val player: PlayerState)

    class PlayerState(val listeners: ListenerSet<Player.Listener>, val collector: Collector)

    class Collector(val listeners: ListenerSet<AnalyticsListener>) {
        val periods = PeriodQueue()

        fun eventTime(period: MediaSource.MediaPeriodId?): AnalyticsListener.EventTime {
            val now = android.os.SystemClock.elapsedRealtime()
            return AnalyticsListener.EventTime(now, Timeline.EMPTY, 0, period, 0, Timeline.EMPTY, 0, period, 0, 0)
        }

        @Suppress("UNCHECKED_CAST")
        fun send(time: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<*>) {
            listeners.sendEvent(eventFlag, event as ListenerSet.Event<AnalyticsListener>)
        }
    }

    /** The periods being played; current is the playing one, if any. */
    class PeriodQueue {
        var current: MediaSource.MediaPeriodId? = null
    }
}
