/*
 * Bundles many unrelated deferred UI and SDK tasks into one Runnable, chosen by the integer type
 * given at construction. Each branch casts target to the class that task expects, so a mismatched
 * pair throws ClassCastException only when run. Most branches forward to one call on the target.
 * The longer ones do four things: diff content-capture ids against the current semantics tree,
 * recreate an Activity along an SDK-dependent path, count down pending flushes under a lock, and
 * step a side-sheet settle. Any type outside 0 to 28 falls through to the TextInputLayout branch,
 * and the file-level suppression lets the code reference members that are not normally visible
 * from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import app.bookmarks.BaseFragment
import app.bookmarks.invoke

import com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker as SingleChoiceDialog
import app.dialogs.PickTranslateContinuation

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import com.ixnora.home.view.compose.AutoCompleteTextComposeView
import com.ixnora.home.view.compose.SearchBarView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.core.view2.errors.VariableMonitorView
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

import app.tasks.DeferredAction

import app.scheduling.ScheduledTarget

import io.appmetrica.analytics.impl.e2_2
import io.appmetrica.analytics.impl.u1_2
import io.appmetrica.analytics.impl.y0_2

import app.capture.CaptureEvent
import app.capture.CaptureEventType
import app.capture.ContentCaptureController

import app.analytics.AnalyticsDispatcher
import app.analytics.ListenerEvent

import app.compat.ActivityRecreateHelper
import app.compat.RecreateCallbacks

import app.sync.FlushTracker

import androidx.compose.ui.focus.FocusDirection

import app.panes.PaneController

import app.textfield.ClearIconHandler
import app.textfield.DropdownIconHandler

import app.session.IdleWatcher
import app.session.SessionController

import app.lambdas.ActivityHelper

import app.bookmarks.BookmarkFragment as BookmarksDialog

/**
 * Target is kept as Any and cast only inside run, so one class can hold every kind of target.
 */
class SwitchRunnable(val type: Int, val target: Any) : Runnable{
    override fun run() {
        when (this.type) {
            0 -> DivVisibilityActionTracker.a(this.target as DivVisibilityActionTracker)
            1 -> DivTransitionHandler.a(this.target as DivTransitionHandler)
            2 -> (this.target as e_2).l()
            // Types 3 and 4 perform the same call.
            3 -> (this.target as DeferredAction).invoke()
            4 -> (this.target as DeferredAction).invoke()
            5 -> (this.target as BaseFragment).invoke()
            6 -> ScheduledTarget.onScheduled(this.target as ScheduledTarget)
            7 -> VariableMonitorView.a(this.target as VariableMonitorView)
            8 -> {
                val capture = this.target as ContentCaptureController
                // While capture is disabled nothing runs and checkPending keeps its value.
                if (capture.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        // Measure and layout run first, so the semantics tree read below reflects
                        // pending changes.
                        capture.view.measureAndLayout(true)
                        val previousIds = capture.previousIds
                        val ids = previousIds.elements
                        val metadata = previousIds.metadata
                        // Groups 0 through metadata.size - 2 are visited, so a three-word metadata
                        // array scans groups 0 and 1.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // skip groups of eight slots that hold no id
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // Evaluates to 8 for every group before lastGroup and 7 for
                                    // lastGroup. With lastGroup 1: group 0 gives (0 - 1).inv() =
                                    // 0, ushr 31 = 0, so 8; group 1 gives 0.inv() = -1, ushr 31 =
                                    // 1, so 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // a control byte below 0x80 marks an occupied slot
                                        if ((0xffL and word) < 128L) {
                                            // The element index is group * 8 + slot; group 2, slot
                                            // 3 reads ids[19].
                                            val id = ids[(group shl 3) + slot]
                                            // An id no longer among the current nodes becomes a
                                            // VIEW_DISAPPEAR event stamped with eventTimestamp.
                                            // changeSignal is then poked with trySend, which does
                                            // not suspend, and its result is ignored.
                                            if (!capture.currentNodes().contains(id)) {
                                                capture.events.add(CaptureEvent(id, capture.eventTimestamp, CaptureEventType.VIEW_DISAPPEAR, null))
                                                val unit = Unit
                                                capture.changeSignal.trySend(unit)
                                            }
                                        }
                                        // Shifting right by 8 brings the next slot's control byte
                                        // into the low byte.
                                        word = word shr 8
                                    }
                                    // Only the last group reads fewer than 8 slots, so this exits
                                    // right after it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                // Reached when the last group was skipped because it held no ids.
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // Appear events are sent only after all disappear events are queued. Each
                        // finally keeps the trace begin and end calls balanced even when a step
                        // throws.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            capture.sendAppearEvents(capture.view.semanticsOwner.root(), capture.previousSnapshot)
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot and the previous ids are refreshed so the next run diffs
                        // against this pass. checkPending is cleared only if every step above
                        // completes; an exception leaves it set.
                        capture.refreshSnapshot(capture.currentNodes())
                        capture.updatePreviousIds()
                        capture.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            9 -> (this.target as CarouselLayoutManager).requestLayout()
            10 -> (this.target as io.appmetrica.analytics.impl.e_2).a()
            11 -> e2_2.a(this.target as e2_2)
            12 -> (this.target as u1_2).e()
            13 -> u1_2.a(this.target as Array<Any?>)
            14 -> (this.target as y0_2).o()
            15 -> {
                val dispatcher = this.target as AnalyticsDispatcher
                // The event is sent, stamped with the current time, before the listeners are
                // released.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, ListenerEvent(24))
                dispatcher.listeners.release()
            }
            16 -> {
                val watcher = this.target as IdleWatcher
                // Below 300000 nothing changes. At 300000 or more, the session is flagged for
                // refresh and idleTime restarts from 0, so 299999 returns early while 300000
                // triggers.
                if (watcher.idleTime < 300000L) {
                    return
                }
                (watcher.host.controller as SessionController).needsRefresh = true
                watcher.idleTime = 0L
            }
            // The script result is discarded because the callback is null.
            17 -> (this.target as WebView).evaluateJavascript("document.getElementById(\"_id_mobile_ad\").remove();", null)
            18 -> (this.target as InputMethodManager).toggleSoftInput(2, 1)
            19 -> {
                val activity = this.target as Activity
                // Activities that are already finishing are left alone.
                if (activity.isFinishing) {
                    return
                }
                val sdk: Int = Build.VERSION.SDK_INT
                if (sdk >= 28) {
                    activity.recreate()
                } else {
                    // API 26 and 27 require the reflective relaunch method; other levels below 28
                    // call recreate inside the wrapped path.
                    val needsRelaunch = sdk == 26 || sdk == 27
                    val method = ActivityRecreateHelper.relaunchMethod
                    var recreated = false
                    // relaunch through the activity thread when its reflective handles were found
                    if ((!needsRelaunch || method != null) && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopCompatMethod != null)) {
                        try {
                            // If the token or activity thread is null, recreated stays false and
                            // the plain recreate below runs.
                            val token = ActivityRecreateHelper.tokenField.get(activity)
                            if (token != null) {
                                val activityThread = ActivityRecreateHelper.mainThreadField.get(activity)
                                if (activityThread != null) {
                                    val application = activity.application
                                    val callbacks = RecreateCallbacks(activity)
                                    // Callbacks are registered before the relaunch. The second
                                    // post sits in finally, so it is queued even if the relaunch
                                    // throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    ActivityRecreateHelper.mainHandler.post(PickTranslateContinuation(18, callbacks, token, false))
                                    try {
                                        if (needsRelaunch) {
                                            // method is non-null here because the enclosing
                                            // condition requires it whenever needsRelaunch is
                                            // true.
                                            method!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        ActivityRecreateHelper.mainHandler.post(PickTranslateContinuation(19, application, callbacks, false))
                                    }
                                    // Set only after the call returns. Any Throwable above skips
                                    // this line and falls back to a plain recreate.
                                    recreated = true
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            20 -> {
                val tracker = this.target as FlushTracker
                synchronized(tracker.lock) {
                    if (!tracker.stopped) {
                        // Each run removes one pending flush under the lock. Going from 1 to 0
                        // completes the flush; going from 0 to -1 records an IllegalStateException
                        // as the failure and leaves the count negative. A stopped tracker is not
                        // touched.
                        val count = tracker.pendingFlushes - 1L
                        tracker.pendingFlushes = count
                        if (count <= 0L) {
                            if (count < 0L) {
                                val error = IllegalStateException()
                                // This re-enters the monitor already held on the same lock, so it
                                // cannot block.
                                synchronized(tracker.lock) {
                                    tracker.failure = error
                                }
                            } else {
                                tracker.completeFlush()
                            }
                        }
                    }
                }
            }
            21 -> {
                val view = this.target as AutoCompleteTextComposeView
                val context = view.context
                // Throws ClassCastException if the view is hosted in a non-Activity context.
                ActivityHelper.setup(context as Activity)
                try {
                    val focusRequester = view.focusRequester
                    focusRequester.requestFocus(FocusDirection.Enter)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            22 -> {
                val view = this.target as SearchBarView
                val context = view.context
                ActivityHelper.setup(context as Activity)
            }
            23 -> (this.target as ViewPagerFixedSizeLayout).requestLayout()
            24 -> {
                val dialogFragment = this.target as BookmarksDialog
                val dialog = dialogFragment.dialog
                // A null dialog means there is nothing to dismiss.
                dialog?.dismiss()
            }
            25 -> {
                val choiceDialog = this.target as SingleChoiceDialog
                // posted is cleared at the start of every run, whichever branch follows.
                choiceDialog.posted = false
                val behavior = choiceDialog.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // A null drag helper skips directly to the check on behavior.h.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    choiceDialog.continueSettlingToState(choiceDialog.targetState)
                } else if (behavior.h == 2) {
                    behavior.w(choiceDialog.targetState)
                }
            }
            26 -> {
                val controller = this.target as PaneController
                val layout = controller.layout
                val first = layout.firstPane
                // Swaps through a temporary, so running this twice restores the original order;
                // the order is applied only after both fields change.
                layout.firstPane = layout.secondPane
                layout.secondPane = first
                layout.applyPaneOrder()
            }
            27 -> (this.target as ClearIconHandler).animateIcon(true)
            28 -> {
                val handler = this.target as DropdownIconHandler
                // The popup state is read once, so the icon and the stored flag agree.
                val popupShowing = handler.autoCompleteView.isPopupShowing
                handler.updateEndIcon(popupShowing)
                handler.popupShowing = popupShowing
            }
            else -> (this.target as TextInputLayout).editText?.requestLayout()
        }
    }
}
