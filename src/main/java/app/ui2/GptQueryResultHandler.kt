/*
 * Callback whose kind decides how its argument is cast: kind 0 reads an activity result and loads
 * the returned URI on the IO dispatcher in the query view model's scope. Any other kind reads a
 * saved query and sends its URL to BrowserActivity as ACTION_SEND text.
 */
package app.ui2

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.ixnora.home.database.ChatGptQuery as ShareEvent
import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.activity.GptQueryListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GptQueryResultHandler(
    private val activity: GptQueryListActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as ActivityResult
                val uri = result.data?.data
                // A result with no data or no URI is ignored.
                if (uri != null) {
                    activity.queryViewModel.viewModelScope.launch(Dispatchers.IO) {
                        loadGptQueryResult(activity, uri)
                    }
                }
            }
            else -> {
                val query = p1 as ShareEvent
                val intent = Intent(activity, BrowserActivity::class.java)
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, query.url)
                activity.startActivity(intent)
            }
        }
    }
}
