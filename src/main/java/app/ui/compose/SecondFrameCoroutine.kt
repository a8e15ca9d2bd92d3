package app.ui.compose

import l7.B_2

/**
 * Same as FirstFrameCoroutine, but it calls composeView.b.u.c().
 */
class SecondFrameCoroutine(val composeView: v1_2) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        composeView.b.u.c()
    }
}
