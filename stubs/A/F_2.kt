// Stand-in for the shrunk merged lambda whose variant 8 is compose-ui's global snapshot write
// observer (see README): a write signals the channel that ComposeViewFactory's F0 reads.
package A

import kotlinx.coroutines.channels.SendChannel

class F_2(private val variant: Int, private val channel: SendChannel<Unit>) : (Any) -> Unit {
    override fun invoke(written: Any) {
        channel.trySend(Unit)
    }
}
