/*
 * Runs one of six actions chosen by kind, casting four untyped operands to the types that kind
 * needs. Kind 2 builds a JavaScript call from a base script, a first argument and an escaped
 * element selector, then evaluates it in a WebView. The remaining kinds forward the operands to
 * other objects, and the last one reports discarded upstream media data to a listener for the
 * dispatcher's window.
 */
package app.handlers

import android.webkit.WebView
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.adblock.ElementHider
import app.util.StringHelper
import com.yandex.div.core.images.DivImageDownloadCallback
import io.appmetrica.analytics.impl.F0
import io.appmetrica.analytics.impl.L0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import yads.bn1
import yads.cn1
import yads.hm1
import yads.nh0
import yads.ym1

class MultiRunnable(private val target: Any, private val source: Any, private val value: Any, private val extra: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as bn1).a(source as cn1, value as ym1, extra as hm1)
            1 -> nh0.a(target as kotlin.jvm.internal.Ref.ObjectRef<*>, source as nh0, value as String, extra as DivImageDownloadCallback)
            2 -> {
                val current = target as ElementHider
                val elemSelector = (value as StringBuilder).toString()
                // escape the selector for use inside a JavaScript string literal
                val sb2 = StringBuilder()
                // Quotes and backslashes get a leading backslash, and line breaks become escape
                // sequences, so a"b\n turns into a\"b\\n inside the generated string literal.
                for (ch in elemSelector) {
                    when (ch) {
                        '"', '\'', '\\' -> {
                            sb2.append('\\'); sb2.append(ch)
                        }
                        '\n' -> sb2.append("\\n")
                        '\r' -> sb2.append("\\r")
                        else -> sb2.append(ch)
                    }
                }
                val safe = sb2.toString()
                // The replacements run after escaping, so the U+2028 and U+2029 characters they
                // insert are not themselves escaped.
                val safe2 = safe.replace(ElementHider.lineSeparatorToken, "\u2028", false)
                val safe3 = safe2.replace(ElementHider.paragraphSeparatorToken, "\u2029", false)
                // The script is the base script text followed by elemhideForSelector("<source>",
                // "<escaped selector>", 0).
                val script = StringHelper.concat(
                    StringBuilder(current.baseScript.value as String)
                        .append("\n\nelemhideForSelector(\"").append(source as String).append("\", \""),
                    safe3,
                    "\", 0)"
                )
                (extra as WebView).evaluateJavascript(script, null)
            }
            3 -> F0.a(target as F0, source as String, value as String, extra as String)
            4 -> L0_2.a(target as L0_2, source as String, value as String, extra as PluginErrorDetails)
            else -> {
                // The window index comes from the dispatcher, and the listener gets it along with
                // the period id and load data.
                val windowIndex = (target as MediaSourceEventListener.EventDispatcher).windowIndex
                (source as MediaSourceEventListener).onUpstreamDiscarded(windowIndex, value as MediaSource.MediaPeriodId, extra as MediaLoadData)
            }
        }
    }
}
