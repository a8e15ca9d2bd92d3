/*
 * Animates a scroll to the end of the content.
 */
package app.browser

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun ScrollToEndEffect(
    scrollState: ScrollState
) {
    val maxScroll = scrollState.maxValue
    // This is the distance left to scroll: maxValue 900 and value 300 give 600, and at the end it
    // is 0.
    val targetValue = maxScroll - scrollState.value

    scrollState.animateScrollBy(targetValue.toFloat())
}
