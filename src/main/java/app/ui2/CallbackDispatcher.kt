package app.ui2

import android.app.usage.UsageStatsManager
import android.webkit.WebChromeClient

import com.ixnora.home.activity.WvActivity2
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5_2
import io.appmetrica.analytics.impl.v2_2

import java.io.IOException
import java.util.ArrayList

/**
 * The kind value picks the branch that b and invoke take, and each branch casts target to its own
 * type. A kind paired with the wrong target type fails with ClassCastException.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : e.b_2, BaseDivTabbedCardUi.Input, g8.q_2, ActivationBarrierCallback, FunctionWithThrowable, d2.g_2, DivPagerView.OnItemsUpdatedCallback, q2.y_2, w2.n_2 {
    /**
     * This constructor always uses kind 13 and keeps only loadData. In invoke, 13 falls to the
     * else branch, which reads target as t2.w_2.
     */
    constructor(listener: k2.a_2, loadInfo: t2.r_2, loadData: t2.w_2, error: IOException, flag: Boolean) : this(13, loadData)
    constructor(listener: k2.a_2, target: Any?, kind: Int) : this(kind, target)

    // 1 when the codec handles the format's MIME type (or its alternative) and supports the format, else 0
    override fun a(descriptor: Any?): Int {
        val info = descriptor as q2.l_2
        val format = this.target as a2.p_2
        val mimeMatches = info.b.equals(format.m) || info.b.equals(q2.z_2.b(format))
        return if (mimeMatches && info.c(format, false)) 1 else 0
    }

    override fun apply(input: Any?): Any? = v2_2.c(this.target as io.appmetrica.analytics.impl.d2_2, input as UsageStatsManager)

    override fun b(o: Any?) {
        val result = o as e.a_2
        when (this.kind) {
            0 -> {
                // Hand the file chooser result back to the web page
                val activity = this.target as WvActivity2
                val resultCode = result.b
                // Code 0 (cancelled) hands null to the page and -1 (OK) parses the returned data.
                // Any other code leaves the callback pending.
                if (resultCode == 0) {
                    activity.filePathCallback?.onReceiveValue(null)
                } else if (resultCode == -1) {
                    val callback = activity.filePathCallback
                    if (callback != null) {
                        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result.c))
                        // A file chooser callback answers one request, so clearing it stops a
                        // later result from reaching the same request.
                        activity.filePathCallback = null
                    }
                }
            }
            else -> {
                (this.target as Z6.c_2).invoke(result)
            }
        }
    }

    override fun c(componentId: Int, mode: a2.S_2, types: IntArray): E5.b0_2<w2.h_2> {
        val result = E5.I_2.i()
        var i = 0
        val count = mode.a
        // Builds one element for each index in 0 until mode.a, so types must hold at least mode.a
        // entries or indexing throws.
        while (i < count) {
            val type = types[i]
            val id2 = i
            val params = this.target as w2.k_2
            val element = w2.h_2(componentId, mode, id2, params, type)
            result.a(element)
            i++
        }
        return result.g()
    }

    // Removes the first occurrence of the target from the shared observer list
    fun unregister() {
        val observer = this.target as Z6.e_2
        // The list is replaced under the lock on c0.m_2.c. Minus drops only the first equal
        // element, and an absent observer leaves the list unchanged.
        synchronized(c0.m_2.c) {
            c0.m_2.h = c0.m_2.h - observer
        }
    }

    fun resetIndicator() {
        PagerIndicatorView.a(this.target as PagerIndicatorView)
    }

    override fun getTabs(): List<*> {
        return DivTabsBinder.a(this.target as ArrayList<*>)
    }

    override fun invoke(listener: Any?) {
        when (this.kind) {
            6 -> (listener as a2.J_2).a(this.target as a2.B_2)
            7 -> (listener as a2.J_2).j(this.target as c2.c_2)
            8 -> (listener as a2.J_2).a((this.target as j2.w_2).a.H)
            9 -> (listener as a2.J_2).i(this.target as a2.D_2)
            11 -> (listener as k2.j).n = this.target as a2.G_2
            12 -> {
                val stats = listener as k2.j
                val counters = this.target as j2.e_2
                // The counters add onto totals already held by the listener, so repeated calls
                // accumulate.
                stats.x = stats.x + counters.g
                stats.y = stats.y + counters.e
            }
            else -> (listener as k2.j).v = (this.target as t2.w_2).a
        }
    }

    // Collects the text of text-like nodes into the target builder
    override fun n(node: e8.t_2, depth: Int) {
        val builder = this.target as StringBuilder
        // Other node types add nothing, and depth plays no part.
        if (node is e8.f_2) {
            builder.append(node.C())
        } else if (node is e8.e_2) {
            builder.append(node.C())
        } else if (node is e8.d_2) {
            builder.append(node.C())
        }
    }

    override fun onWaitFinished() {
        J5_2.a(this.target as J5_2)
    }
}
