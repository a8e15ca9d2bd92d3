// Stand-in for media3's ProgressiveMediaPeriod (package-private there) as DeferredTask kind 0 sets its
// seek map: the seek map and ICY headers, the duration, whether the length is known, the live flag,
// the data type, whether it is prepared, its source-info listener and the end of preparation.
package app.view

import androidx.media3.common.C
import androidx.media3.extractor.SeekMap

class MediaController(val listener: SourceInfoListener) {
    var timeSample: SeekMap? = null
    var headers: Any? = null
    var duration: Long = C.TIME_UNSET
    var lengthKnown = false
    var isLive = false
    var dataType = C.DATA_TYPE_MEDIA
    var prepared = false

    fun finishPreparing() {
        prepared = true
    }

    /** Told the new duration, seekability and live flag once the period is prepared. */
    fun interface SourceInfoListener {
        fun onInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
