package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ixnora.home.activity.DataListActivity

/**
 * The data list screen of [launcher]'s type: its entries in one state, shown in the Scaffold that
 * ListActionLambda lays out for the DataListActivity hosting this content.
 */
@Composable
fun ContentRenderer(launcher: BaseDialogLauncher) {
    val activity = LocalContext.current as DataListActivity
    val state = remember(launcher) { mutableStateOf<Any?>(launcher.createDialogHost().items()) }
    ListActionLambda(activity, state, 1).invoke(currentComposer, 0)
}
