/*
 * Records a one-time install timestamp, looks up platform codecs, parses the first line of a
 * stream, builds codecs from a preset and logs failed install results. recordInstallTime checks
 * and sets shared flags in ProfileState under two nested locks. onResult maps a numeric code to a
 * tag and writes it to the Android log only for codes 6, 7 and 8.
 */
package app.profile

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.util.Log
import app.ui.ReorderState
import kotlin.Function0
import codec.CodecListener
import codec.CodecProvider
import factory.Codec
import factory.CodecFactory
import android.media.MediaFormat
import impl.CodecImpl
import org.koin.core.logger.Level
import parser.ProfileTextParser
import reader.ProfileReader
import result.ResultHandler
import sink.ProfileLogSink
import state.ProfileState
import java.io.InputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Serializable

class ProfileInstallerImpl : CodecProvider, ProfileLogSink, ResultHandler, ProfileReader, CodecFactory, CodecListener {
    override fun isVerbose(): Boolean = false

    // Messages are not written anywhere
    fun log(level: Level, message: String) {}

    fun isLevelEnabled(level: Level): Boolean = Level.NONE <= level

    override fun recordInstallTime() {
        // The outer lock makes the check and the later write one step, so two concurrent callers
        // cannot both record a time; stateLock guards each read and write of the shared fields.
        synchronized(ProfileState.lock) {
            var contains: Boolean
            synchronized(ProfileState.stateLock) {
                contains = ProfileState.installed
            }
            // Once installed is true, later calls return early, so the first recorded time stays.
            if (contains) return
            val currentTime: Long = ProfileState.currentTime()
            synchronized(ProfileState.stateLock) {
                ProfileState.installTime = currentTime
                ProfileState.installed = true
            }
        }
    }

    override fun isSecurePlaybackAvc(
        codecName: String,
        mime: String,
        caps: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // Both checks are exact equality, so a name such as "c2.secure-playback" gives false.
        val containsSecurePlayback = "secure-playback" == codecName
        val isAvc = "video/avc" == mime
        return containsSecurePlayback && isAvc
    }

    override fun codecCount(): Int = MediaCodecList.getCodecCount()

    override fun codecInfoAt(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

    override fun readFirstLine(uri: Uri, inputStream: InputStream): Any? {
        // Only text up to the first line break is read; at end of stream readLine gives null,
        // which is passed to the parser.
        val line = BufferedReader(InputStreamReader(inputStream)).readLine()
        return ProfileTextParser.parse(line)
    }

    override fun createCodec(preset: ReorderState): Codec {
        // Each cast throws ClassCastException if the preset field holds another type.
        val name = preset.name as String
        val fmt = preset.format as MediaFormat
        val ctx = preset.context as Context
        val enc = preset.encoder
        return CodecImpl(ctx, name, fmt, enc)
    }

    fun debug(message: String) {
        log(Level.DEBUG, message)
    }

    override fun isSoftwareCodec(codecName: String, caps: MediaCodecInfo.CodecCapabilities): Boolean = false
    override fun onSessionClosed() {}

    fun debugLazy(action: Function0<*>) {
        val level = Level.DEBUG
        if (isLevelEnabled(level)) {
            // The lambda result must be a String or the cast throws.
            log(level, action.invoke() as String)
        }
    }

    override fun onResult(resultCode: Int, extra: Serializable?) {
        val tag = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }
        // Only these three codes are logged; code 2, for example, gets a tag but nothing is
        // written. A non-null extra that is not a Throwable makes the cast throw.
        val isError = resultCode == 6 ||
                resultCode == 7 ||
                resultCode == 8
        if (isError) {
            Log.e("ProfileInstaller", tag, extra as Throwable?)
        }
    }
}
