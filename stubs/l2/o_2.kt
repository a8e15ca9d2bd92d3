// Stand-in for media3's VideoRendererEventListener.EventDispatcher (its handler a is private
// there): the handler the events are posted to and the listener told.
package l2

import android.os.Handler
import androidx.media3.exoplayer.video.VideoRendererEventListener

class o_2(@JvmField val a: Handler?, @JvmField val listener: VideoRendererEventListener?)
