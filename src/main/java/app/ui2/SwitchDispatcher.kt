/*
 * Implements many single-method callback interfaces in one class. The kind fixed at construction
 * picks which branch each method takes, and a kind that a method does not name falls to that
 * method's else branch. Two methods ignore kind entirely. The caller must therefore build each
 * instance with the kind that matches the interface it is registered as.
 */
package app.ui2

import android.app.Activity
import android.app.ActivityManager
import android.app.UiModeManager
import android.content.ClipData
import android.database.sqlite.SQLiteDatabase
import android.telephony.SubscriptionManager
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.json.TemplateParsingEnvironment
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Ao
import io.appmetrica.analytics.impl.Jd
import io.appmetrica.analytics.impl.O7_2
import io.appmetrica.analytics.impl.Sd
import io.appmetrica.analytics.impl.bl
import io.appmetrica.analytics.impl.g2_2
import io.appmetrica.analytics.impl.hn
import io.appmetrica.analytics.impl.j6
import io.appmetrica.analytics.impl.kn
import io.appmetrica.analytics.impl.pl
import io.appmetrica.analytics.impl.tk
import io.appmetrica.analytics.impl.v2_2
import io.appmetrica.analytics.impl.xo
import io.appmetrica.analytics.impl.yo
import org.json.JSONObject

/** Shared implementation of several small callbacks; [kind] selects the behaviour. */
class SwitchDispatcher(val kind: Int) : OnCompleteListener<Any?>, HeightCalculatorFactory, ExtractorsFactory, TemplateParsingEnvironment.TemplateFactory,
    Sd, FunctionWithThrowable<Any, Any?>, j6, kn, Ao, ListenerSet.Event<Any> {

    /**
     * Kind 13 delegates to Jd.b and every other kind to Jd.a, with the same input.
     */
    override fun a(input: io.appmetrica.analytics.impl.G0_2?): bl = when (kind) {
        13 -> Jd.b(input)
        else -> Jd.a(input)
    }

    /**
     * Kinds 15, 17, 18 and 20 cast the input to a nullable system service or activity type and
     * hand it to the matching helper. Any other kind treats the input as a Clock and builds a
     * DefaultAnalyticsCollector from it. An input of another type throws ClassCastException.
     */
    override fun apply(input: Any): Any? = when (kind) {
        15 -> O7_2.a(input as UiModeManager?)
        17 -> hn.b(input as Activity?)
        18 -> pl.b(input as SubscriptionManager?)
        20 -> v2_2.b(input as ActivityManager?)
        else -> DefaultAnalyticsCollector(input as Clock)
    }

    /**
     * True when the clip item carries a URI.
     */
    fun hasUri(item: ClipData.Item): Boolean = when (kind) {
        2 -> item.uri != null
        else -> item.uri != null
    }

    /**
     * Each call builds a new extractor array with a single extractor: kinds 6 to 9 pick AC-3,
     * AC-4, ADTS and PS, kind 10 a transport-stream extractor, and any other kind a WAV extractor.
     */
    override fun createExtractors(): Array<Extractor> = when (kind) {
        6 -> arrayOf(Ac3Extractor())
        7 -> arrayOf(Ac4Extractor())
        8 -> arrayOf(AdtsExtractor())
        9 -> arrayOf(PsExtractor())
        10 -> {
            // No subtitle parser is offered, so the transport-stream extractor does not parse
            // subtitles during extraction.
            val factory = SubtitleParser.Factory.UNSUPPORTED
            val timestampAdjuster = TimestampAdjuster(0L)
            val emptyList = ImmutableList.of<androidx.media3.common.Format>()
            val payloadReaderFactory = DefaultTsPayloadReaderFactory(7, emptyList)
            // Uses the library's default byte budget for searching timestamps, together with the
            // payload reader factory built above with no extra formats.
            arrayOf(TsExtractor(1, 0, factory, timestampAdjuster, payloadReaderFactory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES))
        }
        else -> arrayOf(WavExtractor())
    }

    override fun getCardHeightCalculator(
        container: ViewGroup,
        measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCount: HeightCalculatorFactory.GetTabCountFn,
    ): ViewPagerFixedSizeLayout.HeightCalculator = when (kind) {
        // Kind 4 gets the dynamic calculator and every other kind the max calculator, both built
        // from the same container and callbacks.
        4 -> DynamicCardHeightCalculator(container, measureTabHeight, getTabCount)
        else -> MaxCardHeightCalculator(container, measureTabHeight, getTabCount)
    }

    /**
     * Runs once for each listener in the ListenerSet. Only kind 24 does anything; every other kind
     * leaves the listener untouched.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            24 -> {
                val playerListener = listener as Player.Listener
                val timeout = ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE)
                // Wraps a release-timeout exception as an unexpected playback error and reports it
                // through the listener's onPlayerError.
                playerListener.onPlayerError(ExoPlaybackException.createForUnexpected(timeout, 1003))
            }
            else -> Unit
        }
    }

    // The task result is not used.
    override fun onComplete(task: Task<Any?>) = Unit

    /**
     * Kind 21 merges through xo.a and every other kind through yo.a; both receive the two objects
     * unchanged, nulls included.
     */
    override fun a(first: JSONObject?, second: JSONObject?): JSONObject? = when (kind) {
        21 -> xo.a(first, second)
        else -> yo.a(first, second)
    }

    /**
     * Ignores kind and always delegates to tk.a.
     */
    override fun a(database: SQLiteDatabase?): Boolean = tk.a(database)

    /**
     * Ignores kind and always delegates to g2_2.a.
     */
    override fun a(error: Throwable?): Boolean = g2_2.a(error)
}
