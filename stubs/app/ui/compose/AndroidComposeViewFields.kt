// Stand-in for three private members of compose-ui's AndroidComposeView (see README): the last
// motion event (t0), the relayout time (u0) and the runnable that resends the event (z0), read
// and written on the view itself.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui.compose

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.reflect.Field

private fun field(name: String): Field =
    AndroidComposeView::class.java.getDeclaredField(name).apply { isAccessible = true }

val AndroidComposeView.t0: MotionEvent?
    get() = field("previousMotionEvent").get(this) as MotionEvent?

var AndroidComposeView.u0: Long
    get() = field("relayoutTime").getLong(this)
    set(value) = field("relayoutTime").setLong(this, value)

val AndroidComposeView.z0: Runnable
    get() = field("resendMotionEventRunnable").get(this) as Runnable
