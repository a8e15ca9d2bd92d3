/*
 * Answers three queries about an AndroidComposeView, chosen by kind. Kind 0 returns a window size
 * as an IntSize, taken from the activity behind the view's context or, with no activity, from the
 * configuration. Kind 1 checks the masked action of view.t0 and may record a time and post z0. Any
 * other kind returns viewTreeOwners.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.compose

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.IntSize

class WindowMetricsFunction(
    val view: AndroidComposeView,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = view.context
                var activity: Activity? = null

                var current = context

                // Unwraps context wrappers until an activity is found.
                while (true) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    if (current !is ContextWrapper) {
                        break
                    }
                    // The loop ends at the first Activity or at a context that is not a
                    // ContextWrapper, in which case activity stays null.
                    current = current.baseContext
                }

                return activity?.let {
                    val bounds = when {
                        // Checks run from the highest API level down, so the first match wins; for
                        // example, API 29 uses l0_2.d and API 27 uses l0_2.c.
                        Build.VERSION.SDK_INT >= 30 -> n0_2.b.a(it)
                        Build.VERSION.SDK_INT >= 29 -> l0_2.d.a(it)
                        Build.VERSION.SDK_INT >= 28 -> m0_2.b.a(it)
                        else -> l0_2.c.a(it)
                    }
                    // Width goes in the high 32 bits and height in the low 32; for example, 1080
                    // by 2400 packs as (1080 shl 32) or 2400.
                    IntSize(bounds.width().toLong() shl 32 or (bounds.height().toLong() and 4294967295L))
                } ?: context.resources.configuration.let {
                    val resources = context.resources
                    val density = resources.displayMetrics.density

                    // Dp values are scaled by density and rounded; for example, 411 dp at density
                    // 2.625 is 1078.875, which rounds to 1079.
                    val width = Math.round(it.screenWidthDp * density)
                    val height = Math.round(it.screenHeightDp * density)

                    IntSize(width.toLong() shl 32 or (height.toLong() and 4294967295L))
                }
            }

            1 -> {
                view.t0?.let { event ->
                    if (event.actionMasked == 7 ||
                        event.actionMasked == 9
                    ) {
                        // Only masked actions 7 and 9 store the uptime in u0 and post z0; a null
                        // t0 or any other action does nothing.
                        view.u0 = SystemClock.uptimeMillis()
                        view.post(view.z0)
                    }
                }
                return Unit
            }

            else -> return view.viewTreeOwners
        }
    }
}
