// Stand-in for media3's MediaCodecUtil.ScoreProvider (package-private in media3-exoplayer): scores
// a decoder for sorting.
package q2;

public interface y_2 {
    /** The score of one decoder: higher sorts first. */
    int a(Object decoder);
}
