/*
 * Suspends on composeView.b.boundsUpdatesAccessibilityEventLoop() until it returns or is
 * cancelled; ViewCompositionFunction runs it through LaunchedEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import kotlinx.coroutines.CoroutineScope

class FirstFrameCoroutine(val composeView: v1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        composeView.b.boundsUpdatesAccessibilityEventLoop()
    }
}
