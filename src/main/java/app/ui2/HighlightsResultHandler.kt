package app.ui2

import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.ixnora.home.activity.HighlightsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The highlights screen's result callback (kind 0): back from the browser, where an article was
 * opened and more text may have been highlighted, the articles and highlights are read again.
 */
class HighlightsResultHandler(private val activity: HighlightsActivity, private val kind: Int) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.highlightsViewModel.reload() }
    }
}
