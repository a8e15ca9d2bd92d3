// Stand-in for the shrunk codec-list interface that ProfileInstallerImpl implements (see README):
// the device's codecs and their feature checks.
package codec

import android.media.MediaCodecInfo

interface CodecProvider {
    fun isSecurePlaybackAvc(codecName: String, mime: String, caps: MediaCodecInfo.CodecCapabilities): Boolean
    fun codecCount(): Int
    fun codecInfoAt(i: Int): MediaCodecInfo
    fun isSoftwareCodec(codecName: String, caps: MediaCodecInfo.CodecCapabilities): Boolean
}
