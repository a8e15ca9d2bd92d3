// Stand-in for the shrunk holder of material's TopAppBar (TopAppBar-xWeB9-s, a name Java cannot
// write): R8 dropped the call's constant default mask (0x72), so modifier, backgroundColor,
// contentColor and elevation always take TopAppBar's own defaults; the slots are the composable
// lambdas compiled-form Java passes.
package L

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object T_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun c(
        title: ComposableLambda,
        modifier: Modifier?,
        navigationIcon: ComposableLambda?,
        actions: ComposableLambda,
        backgroundColor: Long,
        contentColor: Long,
        elevation: Float,
    ) {
        TopAppBar(
            title = slot(title),
            navigationIcon = slot(navigationIcon),
            actions = slot<@Composable RowScope.() -> Unit>(actions),
        )
    }
}
