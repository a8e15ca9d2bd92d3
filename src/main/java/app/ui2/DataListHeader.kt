package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import com.ixnora.home.R
import com.ixnora.home.activity.DataListActivity

/**
 * The data list's top-bar slots, chosen by kind: 0 the title (the list type's dialog title), 1 the
 * back button that closes the activity.
 */
internal class DataListHeader(private val activity: DataListActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> callComposable(composer, changed) { Text(stringResource(activity.contentStrategy.getDialogId())) }
            else -> callComposable(composer, changed) {
                IconButton(onClick = { activity.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.data_list_back))
                }
            }
        }
    }
}
