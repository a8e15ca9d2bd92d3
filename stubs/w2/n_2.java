// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (its TrackInfo is package-private
// in media3-exoplayer): builds the track infos of one track group.
package w2;

import androidx.media3.common.TrackGroup;
import java.util.List;

public interface n_2 {
    /** One track info for each track of the group, given each track's support flags. */
    List<h_2> c(int rendererIndex, TrackGroup group, int[] formatSupport);
}
