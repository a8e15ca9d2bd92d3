// Stand-in for media3's MediaMetricsListener as listener events update it (its fields are private):
// the pending player error, the load error type and the frame counts.
package k2;

import androidx.media3.common.PlaybackException;

public class j {
    /** The player error not yet reported. */
    public PlaybackException n;
    /** The data type of the last load that failed. */
    public int v;
    /** Frames dropped so far. */
    public int x;
    /** Frames played so far. */
    public int y;
}
