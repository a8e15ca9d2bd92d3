package app.util

import android.media.MediaPlayer

/**
 * The read-aloud player. Whoever plays a clip sets onFinished and calls it when the clip ends: 1 on
 * completion, 0 on a player error.
 */
class AudioSynthesizer : MediaPlayer() {
    var onFinished: ((Int) -> Unit)? = null
}
