package callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnora.home.activity.GptActionsActivity
import gpt.ActionItem
import io.github.edsuns.adfilter.FilterViewModel

/**
 * A top-bar click over the two values it captured, by [kind]: 8 adds the filter list at the address
 * the query state holds; 13 saves the GPT actions state's list and closes the screen; 14 opens the
 * action dialog for a new action (no selection, dialog state on).
 */
class CapturedAction(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                val url = (first as MutableState<Any?>).value.toString().trim()
                if (url.isNotEmpty()) (second as FilterViewModel).addFilter(url, url)
            }
            13 -> {
                val activity = second as GptActionsActivity
                activity.viewModel.save((first as MutableState<Any?>).value as List<ActionItem>)
                activity.finish()
            }
            else -> {
                (first as MutableIntState).intValue = -1
                (second as MutableState<Any?>).value = true
            }
        }
    }
}
