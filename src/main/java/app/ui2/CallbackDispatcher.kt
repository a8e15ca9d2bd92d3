/*
 * One class implements many single-method callback interfaces. The kind code and the untyped
 * target given at construction decide what each callback does. Every method casts target to the
 * type it needs, so calling a callback on a dispatcher built with an incompatible target throws
 * ClassCastException. Only onActivityResult and invoke branch on kind; the other methods ignore
 * it. The secondary constructors drop their extra arguments: the five-argument form keeps only the
 * load data, under kind 13, and the three-argument form just puts target and kind in order.
 */
package app.ui2

import android.app.usage.UsageStatsManager
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackGroup
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.common.collect.ImmutableList

import com.ixnora.home.activity.WvActivity2
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5_2
import io.appmetrica.analytics.impl.v2_2

import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

import java.io.IOException
import java.util.ArrayList

class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : ActivityResultCallback<ActivityResult>, BaseDivTabbedCardUi.Input, NodeVisitor, ActivationBarrierCallback, FunctionWithThrowable<Any, Any?>, ListenerSet.Event<Any>, DivPagerView.OnItemsUpdatedCallback, q2.y_2, w2.n_2 {
    /**
     * Kind 13 has no branch of its own in invoke. It reaches the else branch, which reads dataType
     * from this load data.
     */
    constructor(listener: AnalyticsListener.EventTime, loadInfo: LoadEventInfo, loadData: MediaLoadData, error: IOException, flag: Boolean) : this(13, loadData)
    /**
     * The event time passed in is not stored.
     */
    constructor(listener: AnalyticsListener.EventTime, target: Any?, kind: Int) : this(kind, target)

    // 1 when the codec handles the format's MIME type (or its alternative) and supports the format, else 0
    override fun a(descriptor: Any?): Int {
        // A match on either the exact sample MIME type or the alternative codec MIME type counts.
        // Because && short-circuits, info.c is called only when one of them matches.
        val info = descriptor as q2.l_2
        val format = this.target as Format
        val mimeMatches = info.mimeType.equals(format.sampleMimeType) || info.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))
        return if (mimeMatches && info.c(format, false)) 1 else 0
    }

    /**
     * Passes the target and the usage stats manager to v2_2.c and returns its result as is.
     */
    override fun apply(input: Any): Any? = v2_2.c(this.target as io.appmetrica.analytics.impl.d2_2, input as UsageStatsManager)

    override fun onActivityResult(result: ActivityResult) {
        when (this.kind) {
            0 -> {
                // Hand the file chooser result back to the web page
                val activity = this.target as WvActivity2
                val resultCode = result.resultCode
                // 0 is Activity.RESULT_CANCELED and -1 is RESULT_OK. Any other code leaves the
                // callback untouched.
                if (resultCode == 0) {
                    // On cancel the page receives null, so its file chooser finishes with no
                    // files.
                    activity.filePathCallback?.onReceiveValue(null)
                } else if (resultCode == -1) {
                    val callback = activity.filePathCallback
                    if (callback != null) {
                        // parseResult turns the returned intent into the URI array the page
                        // receives. Clearing the callback afterwards means one chooser is answered
                        // only once.
                        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result.data))
                        activity.filePathCallback = null
                    }
                }
            }
            else -> {
                (this.target as Function1<Any?, Any?>).invoke(result)
            }
        }
    }

    /**
     * Builds one w2.h_2 per track in the group, in track order. Each is paired with types[i] and
     * the shared selector parameters held in target. types needs at least mode.length entries, or
     * indexing fails; an empty group gives an empty list.
     */
    override fun c(componentId: Int, mode: TrackGroup, types: IntArray): ImmutableList<w2.h_2> {
        val result = ImmutableList.builder<w2.h_2>()
        var i = 0
        val count = mode.length
        while (i < count) {
            val type = types[i]
            val id2 = i
            val params = this.target as DefaultTrackSelector.Parameters
            val element = w2.h_2(componentId, mode, id2, params, type)
            result.add(element)
            i++
        }
        return result.build()
    }

    // Removes the first occurrence of the target from the shared observer list
    fun unregister() {
        val observer = this.target as Function2<*, *, *>
        synchronized(c0.m_2.c) {
            // The field is read, reduced and reassigned while the lock on c0.m_2.c is held. Code
            // that takes the same lock sees the change as one step.
            c0.m_2.h = c0.m_2.h - observer
        }
    }

    fun resetIndicator() {
        PagerIndicatorView.a(this.target as PagerIndicatorView)
    }

    override fun getTabs(): List<*> {
        return DivTabsBinder.a(this.target as ArrayList<*>)
    }

    override fun invoke(listener: Any) {
        // Kinds 6–9 forward to Player.Listener callbacks. Kinds 11, 12 and every other kind,
        // including 13 from the five-argument constructor, write into the listener as k2.j, so the
        // listener's runtime type must match the kind.
        when (this.kind) {
            6 -> (listener as Player.Listener).onMediaMetadataChanged(this.target as MediaMetadata)
            7 -> (listener as Player.Listener).onCues(this.target as CueGroup)
            // Kind 8 reads the metadata from the player at dispatch time, not from a stored value.
            8 -> (listener as Player.Listener).onMediaMetadataChanged((this.target as j2.w_2).player.mediaMetadata)
            9 -> (listener as Player.Listener).onPlaybackParametersChanged(this.target as PlaybackParameters)
            11 -> (listener as k2.j).pendingPlayerError = this.target as PlaybackException
            12 -> {
                val stats = listener as k2.j
                val counters = this.target as DecoderCounters
                // Counts add up across events. For example, 3 dropped buffers in one event and 2
                // in the next raise droppedFrames by 5.
                stats.droppedFrames = stats.droppedFrames + counters.droppedBufferCount
                stats.playedFrames = stats.playedFrames + counters.renderedOutputBufferCount
            }
            else -> (listener as k2.j).ioErrorType = (this.target as MediaLoadData).dataType
        }
    }

    // Collects the text of text-like nodes into the target builder
    override fun head(node: Node, depth: Int) {
        // Only data, comment and CDATA nodes add text; all other nodes are skipped. depth is
        // unused, so nested content is appended in visiting order with no separators.
        val builder = this.target as StringBuilder
        if (node is DataNode) {
            builder.append(node.wholeData)
        } else if (node is Comment) {
            builder.append(node.data)
        } else if (node is CDataNode) {
            builder.append(node.wholeText)
        }
    }

    override fun onWaitFinished() {
        // When the barrier callback fires, this delegates to J5_2.a with the stored target.
        J5_2.a(this.target as J5_2)
    }
}
