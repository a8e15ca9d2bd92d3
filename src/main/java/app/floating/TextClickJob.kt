/*
 * When invoked in a coroutine, it passes the view's current text to the controller's onTextClick.
 */
package app.floating

import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the clicked item's text to its controller. */
class TextClickJob(
    private val controller: TextItemController,
    private val view: TextView,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text is read when the job runs, not when it is made.
        controller.onTextClick(view.text)
    }
}
