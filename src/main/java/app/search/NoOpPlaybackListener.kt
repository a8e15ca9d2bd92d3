/*
 * Bundles no-op implementations of several listener, cursor and sink interfaces with static
 * helpers for parsers, navigation entries and media codecs. Its cursor side behaves as permanently
 * empty. openCodec builds on createCodec: it creates the codec by name, configures and starts it
 * inside trace sections, then wraps it in a CodecSession, releasing the codec if any step throws.
 */
package app.search

import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.os.Trace
import androidx.lifecycle.Lifecycle
import app.util.CodecSession
import codec.CodecAdapter
import codec.CodecConfig
import codec.CodecFactory
import cursor.Cursor
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import menu.SelectionListener
import menu.SingleChoiceDialog
import navigation.RouteEntry
import navigation.RouteInfo
import navigation.RouteViewModelStore
import org.xmlpull.v1.XmlPullParser
import parser.ParserSource
import platform.Util
import profile.ProfileLogSink

class NoOpPlaybackListener : ProfileLogSink, SelectionListener, CodecFactory, ParserSource, Cursor {
    companion object {
        @JvmStatic
        fun getXmlPullParser(): XmlPullParser {
            // The value is cast without a check, so anything other than a non-null XmlPullParser
            // makes the call throw.
            val parser = SuggestionApi.xmlParser
            return parser.value as XmlPullParser
        }
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: RouteInfo,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStore: RouteViewModelStore?
        ): RouteEntry {
            // A fresh random UUID on each call gives entries for the same destination and
            // arguments distinct ids.
            val id = UUID.randomUUID().toString()
            return RouteEntry(
                context,
                destination,
                bundle,
                hostLifecycleState,
                viewModelStore,
                id,
                null
            )
        }
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfig): MediaCodec {
            val codecName: String = config.info.name
            Trace.beginSection("createCodec:$codecName")
            val codec: MediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }
    }

    override fun setSelected(item: SingleChoiceDialog, selected: Boolean) {

    }

    /**
     * Together with contains and next returning false, this makes the cursor read as empty.
     */
    override fun getFirstItem(): Long {
        throw NoSuchElementException()
    }

    override fun flush() {

    }

    override fun getLastItem(): Long {
        throw NoSuchElementException()
    }

    override fun close() {
    }

    override fun contains(item: SingleChoiceDialog): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun openCodec(config: CodecConfig): CodecAdapter {
        // It is declared outside the try so the catch can release a codec that was created before
        // configure or start failed.
        var codec: MediaCodec? = null

        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            // Flags 0 configures the codec as a decoder rather than an encoder.
            codec.configure(config.format, config.surface, config.crypto, /* flags= */ 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            val session = CodecSession()
            session.codec = codec
            // Below API 21 the input and output buffer arrays are fetched up front
            if (Util.sdkInt < 21) {
                session.inputBuffers = codec.inputBuffers
                session.outputBuffers = codec.outputBuffers
            }
            return session
        } catch (e: java.lang.Exception) {
            codec?.release()
            throw e
        }
    }

    override fun onEvent(eventType: Int, data: Serializable) {

    }

    fun getMaxInputChannels(encoding: Int): Int {
        return if (encoding == 7) 6 else 3
    }

    override fun next(): Boolean {
        return false
    }
}
