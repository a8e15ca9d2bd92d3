// Stand-in for the shrunk holder of material's Scaffold (Scaffold-27mzLpw, a name Java cannot
// write): the same parameters, in their JVM types, with Scaffold's defaults for the ones the call's
// default mask leaves out; the slots are the composable lambdas compiled-form Java passes.
package L

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object G1_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        modifier: Modifier = Modifier,
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        topBar: ComposableLambda? = null,
        bottomBar: ComposableLambda? = null,
        snackbarHost: ComposableLambda? = null,
        floatingActionButton: ComposableLambda? = null,
        floatingActionButtonPosition: FabPosition = FabPosition.End,
        isFloatingActionButtonDocked: Boolean = false,
        drawerContent: ComposableLambda? = null,
        drawerGesturesEnabled: Boolean = true,
        drawerShape: Shape = MaterialTheme.shapes.large,
        drawerElevation: Dp = DrawerDefaults.Elevation,
        drawerBackgroundColor: Color = MaterialTheme.colors.surface,
        drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
        drawerScrimColor: Color = DrawerDefaults.scrimColor,
        backgroundColor: Color = MaterialTheme.colors.background,
        contentColor: Color = contentColorFor(backgroundColor),
        content: ComposableLambda,
    ) {
        // Unlike Scaffold, whose topBar, bottomBar, snackbarHost and floatingActionButton slots
        // cannot be null, this stub takes null for them and puts Scaffold's own default in its
        // place: an empty slot, or SnackbarHost for the snackbar host.
        Scaffold(
            modifier,
            scaffoldState,
            slot<(@Composable () -> Unit)?>(topBar) ?: {},
            slot<(@Composable () -> Unit)?>(bottomBar) ?: {},
            slot<(@Composable (SnackbarHostState) -> Unit)?>(snackbarHost) ?: { SnackbarHost(it) },
            slot<(@Composable () -> Unit)?>(floatingActionButton) ?: {},
            floatingActionButtonPosition,
            isFloatingActionButtonDocked,
            slot<(@Composable ColumnScope.() -> Unit)?>(drawerContent),
            drawerGesturesEnabled,
            drawerShape,
            drawerElevation,
            drawerBackgroundColor,
            drawerContentColor,
            drawerScrimColor,
            backgroundColor,
            contentColor,
            slot<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}
