/*
 * Suspends on the boundsUpdatesEventLoop of composeView.b's contentCaptureManager until it returns
 * or is cancelled; ViewCompositionFunction launches it via LaunchedEffect keyed on the same view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import kotlinx.coroutines.CoroutineScope

class SecondFrameCoroutine(val composeView: v1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        composeView.b.contentCaptureManager.boundsUpdatesEventLoop()
    }
}
