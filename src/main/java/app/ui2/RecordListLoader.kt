/*
 * Fetches suggestions for the input on the IO dispatcher. Then, back on the caller's context, it
 * copies the repository's current suggestions into the view's recordList.
 */
package app.ui2

import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.view.compose.AutoCompleteTextComposeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecordListLoader(
    view: AutoCompleteTextComposeView,
    activity: BrowserActivity,
    multiLine: String,
) {
    withContext(Dispatchers.IO) {
        SendInputSuspend(activity, multiLine)
    }
    view.recordList.value = activity.suggestionsRepoLazy.value.suggestionsFlow.value
}
