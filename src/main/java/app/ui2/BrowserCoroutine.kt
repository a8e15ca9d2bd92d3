/*
 * Runs BaseFragment, built from the activity, as a block on Dispatchers.IO.
 */
package app.ui2

import com.ixnora.home.activity.BrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun browserCoroutine(activity: BrowserActivity) {
    withContext(Dispatchers.IO, BaseFragment(activity))
}
