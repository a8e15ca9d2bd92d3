package app.ui2

import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.fontscale.ChoiceChip
import app.lambdas.DensityUtils
import app.bookmarks.BookmarkAction
import app.search2.bookmarkLayout
import app.translate.WebViewGestureListener
import com.ixnora.home.activity.BrowserActivity
import app.util.AppPreferences
import app.web.BrowserHostOwner
import app.webview.ScaleListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools
import kotlin.math.abs
import kotlin.math.max

/**
 * [View.OnTouchListener] for the main browser view.
 *
 * Handles three interaction modes:
 * 1. **Touch overlay** – While the bookmark overlay is shown, finger movements over
 *    its anchor view update the overlay's selected action; lifting the finger runs it.
 * 2. **Popup hiding** – Moving a finger more than 15 dp from where the move started
 *    hides the activity's popup view.
 * 3. **Multi-touch gestures** – Two-finger swipes trigger the configured actions.
 */
class BrowserTouchHandler(
    private val activity: BrowserActivity,
    browserHost: BrowserHostOwner,
) : View.OnTouchListener, DefaultLifecycleObserver, KoinComponent {

    /** Point where the current single-finger move started, or null if none is tracked. */
    private var touchStart: android.graphics.Point? = null

    /** The coordinates of the first pointer when a multi-touch gesture starts. */
    private var firstPoint = android.graphics.Point(0, 0)

    /** The coordinates of the second pointer when a multi-touch gesture starts. */
    private var secondPoint = android.graphics.Point(0, 0)

    /** The current position of the first pointer during a multi-touch gesture. */
    private var currentFirst = android.graphics.Point(0, 0)

    /** The current position of the second pointer during a multi-touch gesture. */
    private var currentSecond = android.graphics.Point(0, 0)

    /** Lazily resolved preferences. */
    private val settingsLazy: Lazy<AppPreferences> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppPreferences>() }

    /** Gesture detector fed with every touch event. */
    private val gestureDetector: GestureDetector = GestureDetector(
        activity,
        WebViewGestureListener().apply {
            webView = browserHost
            pressPending = true
        },
    )

    /** Detects two-finger pinch and scale gestures. */
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(
        activity,
        ScaleListener(),
    )

    /** Whether a multi-touch gesture (two fingers down) is currently in progress. */
    private var multiTouchActive = false

    /** The pointer count required to start a multi-touch gesture. */
    private val requiredPointerCount = 2

    /**
     * Returns true when a two-finger move counts as a swipe; otherwise returns the gesture
     * detector's result.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // 1. Let the scale detector process every event first.
        scaleDetector.onTouchEvent(event)

        // 2. Touch-overlay handling ----------------------------------
        when (event.action and MotionEvent.ACTION_MASK) {
            // The overlay is cleared on every finger lift while visible, but its action runs only
            // if one is selected.
            MotionEvent.ACTION_UP -> {
                if (activity.overlayVisible) {
                    activity.overlay?.let { overlay ->
                        val selected = overlay.selectedAction.value
                        if (selected != null) {
                            // The dialog is dismissed before the selected action runs.
                            overlay.dialog?.dismiss()
                            overlay.onSelect(selected)
                        }
                        activity.overlay = null
                        activity.overlayVisible = false
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val g = activity.appPreferences()
                val localOverlay = activity.overlay

                if (g.touchOverlayEnabled && activity.overlayVisible && localOverlay != null) {
                    // --- Touch-overlay hit-testing ---
                    val xAbs = event.rawX
                    val yAbs = event.rawY

                    // rawX/rawY are screen coordinates, so the anchor's screen position is
                    // subtracted to get anchor-local x and y.
                    val loc = IntArray(2)
                    localOverlay.anchorView().getLocationOnScreen(loc)
                    val x = xAbs - loc[0]
                    val y = yAbs - loc[1]

                    val layout = bookmarkLayout()
                    val widthDp = localOverlay.resources().configuration.screenWidthDp
                    val isHorizontal = localOverlay.layoutMode().isCompact()
                    // Cells are 62 dp wide on screens wider than 500 dp, else 50 dp. At density
                    // 2.0 a 62 dp cell is 124 px, and x = 300 gives index 2.
                    val dpW = if (widthDp > 500) 62 else 50
                    val dpH = if (isHorizontal) 80 else 50
                    val scale = localOverlay.resources().displayMetrics.density
                    val cellW = dpW * scale
                    val cellH = dpH * scale

                    val row1Top = 0f
                    val row1Bottom = row1Top + cellH
                    // Rows are separated by a 1 dp gap. With 50 dp rows at density 2.0, row 1 is
                    // 0..100 px and row 2 is 102..202 px. A y between 100 and 102 selects nothing,
                    // and y = 100 falls in row 1.
                    val row2Top = row1Bottom + 1 * scale
                    val row2Bottom = row2Top + cellH

                    val newAction: BookmarkAction? = when {
                        y < 0 -> null
                        // Left of the anchor no cell is touched (toInt would truncate to index 0)
                        x < 0 -> null
                        y in row1Top..row1Bottom -> {
                            // x is not negative here; an index past the last cell is one that
                            // getOrNull maps to null.
                            val i = (x / cellW).toInt()
                            layout.topItems.getOrNull(i)?.action
                        }

                        y in row2Top..row2Bottom -> {
                            // Only items whose predicate passes are counted, so the index matches
                            // the visible cells and not the full list.
                            val visible = layout.bottomItems.filter {
                                it.predicate(
                                    localOverlay.folder,
                                    localOverlay.isIncognito,
                                    localOverlay.isDesktop,
                                )
                            }
                            val i = (x / cellW).toInt()
                            visible.getOrNull(i)?.action
                        }

                        else -> null
                    }
                    // This is assigned even when null, so moving off every cell clears the
                    // selection.
                    localOverlay.selectedAction.value = newAction

                } else if (touchStart == null) {
                    // --- Remember where the move started ---
                    touchStart = android.graphics.Point(
                        event.x.toInt(),
                        event.y.toInt(),
                    )
                } else {
                    // Once the move exceeds 15 dp on either axis, the popup hides and touchStart
                    // resets, so the next move records a new start point.
                    val dx = DensityUtils.dp(15)
                    if (abs(event.x - (touchStart?.x ?: 0)) > dx ||
                        abs(event.y - (touchStart?.y ?: 0)) > dx
                    ) {
                        activity.popupView?.visibility = View.INVISIBLE
                        touchStart = null
                    }
                }
            }
        }

        // 3. Check if gestures are enabled -----------------------------------
        val g = settingsLazy.value
        // With gestures off, the multi-touch state is never touched and the gesture detector alone
        // decides the result.
        if (!g.gesturesEnabled) {
            return gestureDetector.onTouchEvent(event)
        }

        // 4. Only proceed if we have two fingers down (or are already in
        //    multi-touch mode from a previous event).
        if (!multiTouchActive) {
            // Tracking starts only with exactly two pointers. Once active, later events are
            // handled whatever the pointer count.
            if (event.pointerCount != requiredPointerCount) {
                return gestureDetector.onTouchEvent(event)
            }
        }

        // 5. Multi-touch gesture handling ------------------------------------
        when (event.action and MotionEvent.ACTION_MASK) {
            // A new touch, or one the system took back, starts with no gesture
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL -> multiTouchActive = false

            // This also runs if another pointer goes down while a gesture is active, which
            // restarts both start points.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Two fingers just went down – start tracking.
                ChoiceChip.scale = 1.0F
                firstPoint = toPoint(event, 0)
                secondPoint = toPoint(event, 1)
                // No move yet: a lift now measures from here, not from the last gesture's end
                currentFirst = firstPoint; currentSecond = secondPoint
                multiTouchActive = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (multiTouchActive) {
                    // Update the current positions of both fingers.
                    currentFirst = toPoint(event, 0)
                    currentSecond = toPoint(event, 1)

                    // While moving, we still check for a swipe gesture.
                    // If swipe detected, consume the event.
                    val deltaX = currentSecond.x - secondPoint.x
                    val deltaY = currentSecond.y - secondPoint.y
                    if (isSwipe(deltaX, deltaY)) {
                        // Return true to consume the event so the
                        // gesture detector doesn't also see it.
                        return true
                    }
                }
            }

            // The positions come from the last MOVE, not from where the lifted pointer ended.
            MotionEvent.ACTION_POINTER_UP -> {
                if (multiTouchActive) {
                    // One finger just lifted.
                    val deltaX = currentSecond.x - secondPoint.x
                    val deltaY = currentSecond.y - secondPoint.y

                    if (isSwipe(deltaX, deltaY)) {
                        // The dominant axis decides the direction; for example, deltaX 80 and
                        // deltaY 20 is horizontal. An action fires only if both fingers moved the
                        // same way along that axis.
                        if (abs(deltaX) > abs(deltaY)) {
                            // Horizontal swipe – left or right.
                            val firstDelta = currentFirst.x - firstPoint.x
                            val secondDelta = currentSecond.x - secondPoint.x
                            if ((firstDelta > 0 && secondDelta > 0) ||
                                (firstDelta < 0 && secondDelta < 0)
                            ) {
                                if (deltaX > 0) {
                                    activity.actionDispatcher().dispatch(activity.appPreferences().swipeRightAction)
                                } else {
                                    activity.actionDispatcher().dispatch(activity.appPreferences().swipeLeftAction)
                                }
                            }
                        } else {
                            // Vertical swipe – up or down.
                            val firstDelta = currentFirst.y - firstPoint.y
                            val secondDelta = currentSecond.y - secondPoint.y
                            if ((firstDelta > 0 && secondDelta > 0) ||
                                (firstDelta < 0 && secondDelta < 0)
                            ) {
                                if (deltaY > 0) {
                                    activity.actionDispatcher().dispatch(activity.appPreferences().swipeDownAction)
                                } else {
                                    activity.actionDispatcher().dispatch(activity.appPreferences().swipeUpAction)
                                }
                            }
                        }
                    }

                    // This is cleared whether or not an action fired, so the next gesture needs
                    // two fingers down again.
                    multiTouchActive = false
                }
            }
        }

        // Forward to the gesture detector.
        return gestureDetector.onTouchEvent(event)
    }

    // ======================================================================
    // Helper methods
    // ======================================================================

    /** Extracts the [android.graphics.Point] for a specific pointer index. */
    private fun toPoint(event: MotionEvent, index: Int): android.graphics.Point {
        return android.graphics.Point(
            event.getX(index).toInt(),
            event.getY(index).toInt(),
        )
    }

    /** Determines whether the deltas represent a swipe gesture or a pinch. */
    private fun isSwipe(deltaX: Int, deltaY: Int): Boolean {
        // Only treat it as a swipe if there's significant movement
        // and the scale hasn't changed much (to avoid triggering
        // a swipe during a pinch).
        return max(abs(deltaX), abs(deltaY)) > 50 &&
            !(abs(1 - ChoiceChip.scale) > 0.03f)
    }

    /**
     * Clears the multi-touch flag so a gesture interrupted here does not carry into later events.
     */
    override fun onPause(owner: LifecycleOwner) {
        multiTouchActive = false
    }

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
