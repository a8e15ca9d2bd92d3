package app.util

import android.media.MediaPlayer

/**
 * The read-aloud player. Whoever plays a clip sets onFinished and calls it when the clip ends: 1 on
 * completion, 0 on a player error. It answers once: a clip ends once, even if the player then also
 * reports an error (a start after the clip's reset).
 */
class AudioSynthesizer : MediaPlayer() {
    private var finished: ((Int) -> Unit)? = null

    var onFinished: ((Int) -> Unit)?
        get() = finished?.let { callback -> { result: Int -> finished = null; callback(result) } }
        set(value) { finished = value }
}
