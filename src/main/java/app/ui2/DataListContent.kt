package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixnora.home.activity.DataListActivity

/**
 * Wires the top bar and the list to one shared state. Both buttons use WhitelistAction and differ
 * only in the 0 or 1 argument. The delete callback is remembered per whitelistType, so switching
 * type rebuilds it rather than keeping the old target.
 */
internal class DataListContent(private val activity: DataListActivity, private val state: MutableState<Any?>) :
    (Any?, Composer, Int) -> Unit {

    // Action buttons shown in the top app bar
    val topBarActions: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = WhitelistAction(activity, state, 0),
            content = ActionIcons.leadingActionIcon
        )
        IconButton(
            onClick = WhitelistAction(activity, state, 1),
            content = ActionIcons.trailingActionIcon
        )
    }

    // Screen body: the entry list, with deletion routed to the current whitelist type
    val body: @Composable (PaddingValues) -> Unit = { innerPadding ->
        val modifier = Modifier.padding(innerPadding)
        val whitelistType = activity.contentStrategy
        val onDelete = remember(whitelistType) { whitelistType::deleteDomain }
        ActionListSection(modifier, state, onDelete)
    }

    // ListActionLambda hands this object to the top bar, which passes a RowScope, and to the
    // Scaffold, which passes the content padding: each gets its own block.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (scope is RowScope) (topBarActions as ComposableLambda).invoke(scope, composer, changed)
        else (body as ComposableLambda).invoke(scope, composer, changed)
    }
}
