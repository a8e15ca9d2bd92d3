// Stand-in for the ExoPlayer component whose listener event hands on the player's media metadata
// (a.H); the player implementation keeps it in private fields.
package j2;

import androidx.media3.common.MediaMetadata;

public final class w_2 {
    public final Player a;

    public w_2(Player a) {
        this.a = a;
    }

    /** The player state the event reads. */
    public static final class Player {
        /** The current media metadata. */
        public MediaMetadata H = MediaMetadata.EMPTY;
    }
}
