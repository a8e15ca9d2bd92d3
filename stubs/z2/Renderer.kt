// Stand-ins for media3's MediaCodecVideoRenderer as its video sink listener (ListenerAdapter c/e)
// reads it: the display surface (T0), the event dispatcher (I0), the first-frame flag (W0) and
// updateDroppedBufferCounters (I0(dropped, toBeDropped)); private there. w_2 is VideoSink.Listener
// as R8 left it: c = onFirstFrameRendered, e = onFrameDropped. Nothing in the app creates them.
package z2

import android.view.Surface

interface w_2 {
    fun c()
    fun e()
}

class l_2(@JvmField val I0: l2.o_2) {
    lateinit var T0: Surface
    @JvmField
    var W0 = false
    var droppedBufferCount = 0

    fun I0(droppedCount: Int, toBeDroppedCount: Int) {
        droppedBufferCount += droppedCount + toBeDroppedCount
    }
}
