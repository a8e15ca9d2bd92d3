// Stand-in for the ExoPlayer component whose listener event hands on the player's media metadata;
// the player implementation keeps it in private fields.
package j2;

import androidx.media3.common.MediaMetadata;

public final class w_2 {
    public final Player player;

    public w_2(Player player) {
        this.player = player;
    }

    /** The player state the event reads. */
    public static final class Player {
        /** The current media metadata. */
        public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    }
}
