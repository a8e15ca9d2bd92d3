/*
 * Holds the top-bar icons and the title of the GPT actions and filter-list screens as composable
 * lambdas. Each one is made once, when its object is first used, by slot under its own fixed key,
 * and is then reused on every composition. The icons are labelled with string resources, which are
 * read when the slot composes.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.ixnora.home.R

/**
 * Wraps content with composableLambdaInstance under the given key, with change tracking off
 * because the content never changes. Each slot here passes a different key.
 */
private fun slot(key: Int, content: @Composable () -> Unit): ComposableLambda = composableLambdaInstance(key, false, content)

/** The GPT actions screen's top-bar icons (GptActionsContent2 mode 1): save and close, new action. */
object ActionsToolbarIcons {
    // JvmField exposes the slot as a plain static field, so Java code reads it without a getter.
    @JvmField
    val leadingIcon = slot(-1920074200) { Icon(Icons.Filled.Done, stringResource(R.string.gpt_actions_done)) }
    @JvmField
    val trailingIcon = slot(-1920074201) { Icon(Icons.Filled.Add, stringResource(R.string.gpt_actions_new)) }
}

/** A filter-list screen's top-bar icons (GptActionsContent2 mode 0): add a list, refresh, close. */
object ToolbarIcons {
    @JvmField
    val leadingIcon = slot(-467365200) { Icon(Icons.Filled.Add, stringResource(R.string.filters_add)) }
    @JvmField
    val middleIcon = slot(-467365201) { Icon(Icons.Filled.Refresh, stringResource(R.string.filters_refresh)) }
    @JvmField
    val trailingIcon = slot(-467365202) { Icon(Icons.Filled.Close, stringResource(R.string.slot_close)) }
}

/** That filter-list screen's title (GptActionsContent3 variant 0). */
object ActionBarTitles {
    /**
     * The filter-list screen's title text, from the filters_title string resource.
     */
    @JvmField
    val title = slot(1263040500) { Text(stringResource(R.string.filters_title)) }
}
