// Stand-in for media3's MediaCodecInfo as the decoder score reads it (its profile and level check is
// private): the decoder's MIME type and whether it supports a format, handed on to the real
// MediaCodecInfo.
package q2;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class l_2 {
    public final MediaCodecInfo info;
    public final String mimeType;

    public l_2(MediaCodecInfo info) {
        this.info = info;
        this.mimeType = info.mimeType;
    }

    /** Whether the decoder supports the format, also at its size and rate when checkPerformance. */
    public boolean c(Format format, boolean checkPerformance) {
        if (!checkPerformance) {
            return info.isFormatFunctionallySupported(format);
        }
        try {
            return info.isFormatSupported(format);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return false;
        }
    }
}
