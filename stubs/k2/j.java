// Stand-in for media3's MediaMetricsListener as listener events update it (its fields are private):
// the pending player error, the load error type and the frame counts.
package k2;

import androidx.media3.common.PlaybackException;

public class j {
    /** The player error not yet reported. */
    public PlaybackException pendingPlayerError;
    /** The data type of the last load that failed. */
    public int ioErrorType;
    /** Frames dropped so far. */
    public int droppedFrames;
    /** Frames played so far. */
    public int playedFrames;
}
