package app.ui.compose

import l7.B_2

/**
 * Invoked as a suspending block, it only calls composeView.b.t.c(). SecondFrameCoroutine is the
 * same but calls u.
 */
class FirstFrameCoroutine(val composeView: v1_2) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        composeView.b.t.c()
    }
}
