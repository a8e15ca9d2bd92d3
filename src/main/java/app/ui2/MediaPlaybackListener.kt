/*
 * Forwards MediaPlayer completion to the activity's onPlaybackCompleted.
 */
package app.ui2

import android.media.MediaPlayer
import com.ixnora.home.activity.BrowserActivity

class MediaPlaybackListener(
    val activity: BrowserActivity,
) : MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    override fun onCompletion(mp: MediaPlayer) {
        activity.onPlaybackCompleted()
    }

    /**
     * Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion as well.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean = false
}
