// Stand-in for compose-ui's AndroidContentCaptureManager (internal there) as SwitchRunnable kind 8's
// change check reads it: the ids seen last time (previousIds, a scatter set), the nodes now, the
// events queued for the content capture session and the channel that signals a change.
package app.capture

import androidx.collection.MutableIntSet
import kotlinx.coroutines.channels.Channel

class ContentCaptureController(val view: CaptureView) {
    var enabled = false
    val previousIds = MutableIntSet()
    var previousSnapshot: Set<Int> = emptySet()
    val events = mutableListOf<CaptureEvent>()
    var eventTimestamp = 0L
    val changeSignal = Channel<Unit>(Channel.CONFLATED)
    var checkPending = false

    fun isEnabled(): Boolean = enabled

    fun currentNodes(): Set<Int> = view.semanticsOwner.ids

    /** Queues an appear event for each node now shown that [previous] lacks. */
    fun sendAppearEvents(root: Set<Int>, previous: Set<Int>) {
        for (id in root) {
            if (id !in previous) events.add(CaptureEvent(id, eventTimestamp, CaptureEventType.VIEW_APPEAR, null))
        }
    }

    fun refreshSnapshot(nodes: Set<Int>) {
        previousSnapshot = nodes.toSet()
    }

    fun updatePreviousIds() {
        previousIds.clear()
        for (id in currentNodes()) previousIds.add(id)
    }
}

/** The compose view whose semantics nodes are captured. */
class CaptureView(val semanticsOwner: CaptureNodes) {
    var layoutPasses = 0

    fun measureAndLayout(sendPointerUpdate: Boolean) {
        layoutPasses++
    }
}

/** The semantics node ids of a view; root() is every node under the root. */
class CaptureNodes(val ids: MutableSet<Int> = mutableSetOf()) {
    fun root(): Set<Int> = ids
}

class CaptureEvent(val id: Int, val timestamp: Long, val type: CaptureEventType, val structure: Any?)

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }
