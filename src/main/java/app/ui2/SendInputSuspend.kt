/*
 * Asks the activity's lazily created suggestions repository to fetch suggestions for the input.
 */
package app.ui2

import com.ixnora.home.activity.BrowserActivity

suspend fun SendInputSuspend(activity: BrowserActivity, inputStr: String) {
    val suggestionsRepo = activity.suggestionsRepoLazy.value
    suggestionsRepo.fetchSuggestions(inputStr)
}
