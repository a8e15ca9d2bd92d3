package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixnora.home.R

/** The data list's top-bar icons: clear the list (leading), add an entry (trailing). */
object ActionIcons {
    val leadingActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, stringResource(R.string.data_list_clear)) }
    val trailingActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, stringResource(R.string.data_list_add)) }
}
