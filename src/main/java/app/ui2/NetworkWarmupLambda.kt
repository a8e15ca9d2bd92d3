/*
 * When invoked, calls NetworkWarmup.warmUp with the stored context and the highlight's text; kind
 * selects the branch.
 */
package app.ui2

import android.content.Context
import app.data.Highlight
import app.util.NetworkWarmup

class NetworkWarmupLambda(
    val context: Context,
    val highlight: Highlight,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> NetworkWarmup.warmUp(context, highlight.text)
            else -> NetworkWarmup.warmUp(context, highlight.text)
        }
    }
}
