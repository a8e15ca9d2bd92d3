// Stand-in for the coroutine that compose-ui's GlobalSnapshotManager launches, a private lambda of
// ui (see README): each signal on the channel sends the pending snapshot apply notifications.
package app.ui.compose

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

class F0(private val channel: ReceiveChannel<Unit>, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (signal in channel) Snapshot.sendApplyNotifications()
    }
}
