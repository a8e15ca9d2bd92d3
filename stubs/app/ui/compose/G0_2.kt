// Stand-in for compose-ui's GlobalSnapshotManager, whose started flag is private to ui (see
// README): the flag that lets ComposeViewFactory start its snapshot notifier once per process.
package app.ui.compose

import java.util.concurrent.atomic.AtomicBoolean

object G0_2 {
    @JvmField
    val a = AtomicBoolean(false)
}
