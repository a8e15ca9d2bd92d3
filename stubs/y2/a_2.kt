// media3's SntpClient statics as ListenerAdapter reads them (private there): b the value lock, c
// whether it is initialized (hands on to SntpClient.isInitialized()).
package y2

import androidx.media3.exoplayer.util.SntpClient

object a_2 {
    @JvmField
    val b = Any()

    val c: Boolean get() = SntpClient.isInitialized()
}
