package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import com.ixnora.home.R

/**
 * Composable slots shared as singletons, chosen by kind: the GPT query screen's title (header), its
 * back arrow (body) and its export icon (bottom).
 */
class SlotContent private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> callComposable(composer, changed) { Text(stringResource(R.string.gpt_queries_title)) }
            1 -> callComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.gpt_queries_back)) }
            else -> callComposable(composer, changed) { Icon(Icons.Filled.Share, stringResource(R.string.gpt_queries_export)) }
        }
    }

    companion object {
        @JvmField
        val header = SlotContent(0)
        @JvmField
        val body = SlotContent(1)
        @JvmField
        val bottom = SlotContent(2)
    }
}
