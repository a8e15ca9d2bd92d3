// Stand-in for the lambda media3's ExoPlayerImpl sends its listeners when the video size changes
// (DeferredTask kind 2): each player listener is told the new size.
package app.player

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet

class EventInvocation(private val size: VideoSize) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        listener.onVideoSizeChanged(size)
    }
}
