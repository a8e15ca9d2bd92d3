package com.ixnora.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.viewmodel.HighlightViewModel as HighlightsViewModel
import app.reorder.ActivityInitializer
import app.ui2.CallbackDispatcher
import app.ui2.HighlightsResultHandler
import app.ui2.RouteTarget
import app.ui2.ViewModelOwnerLambda
import app.ui2.NavigationBar
import app.ui2.HighlightsRoutes

@Suppress("UNCHECKED_CAST")
class HighlightsActivity : ComponentActivity() {
    /**
     * Read-only alias that returns highlightsViewModel.
     */
    val viewModel: HighlightsViewModel get() = highlightsViewModel

    val highlightsViewModel: HighlightsViewModel by ViewModelLazy(
        HighlightsViewModel::class,
        ViewModelOwnerLambda(this, 1) as () -> ViewModelStore,
        ViewModelOwnerLambda(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelOwnerLambda(this, 2) as () -> CreationExtras
    )

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The screen starts on the articles route until something sets another.
     * Setting it shows that route (the navigation bar's tabs set it).
     */
    var currentRoute: RouteTarget = RouteTarget.RouteArticles
        set(value) {
            field = value
            navController?.navigate(value.name) { popUpTo(0) }
        }

    /** The routes' nav controller, once they show. */
    var navController: NavHostController? = null

    val lazyRouteHolder = lazy(ActivityInitializer(10, this))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registered in onCreate because activity-result launchers must be registered before the
        // activity reaches STARTED.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(15,
                HighlightsResultHandler(
                    this,
                    defaultCode,
                )
            )
        )

        // Until app.ui.ScreenContent is built, its kind 4 (the theme around DispatchCompose kind 0's
        // scaffold) shows as plain Compose.
        setContent { highlightsScreen() }
    }

    @Composable
    private fun highlightsScreen() {
        val navController: NavHostController = rememberNavController()
        val entry by navController.currentBackStackEntryAsState()
        val target = RouteTarget.valueOf(entry?.destination?.route?.split("/")?.firstOrNull() ?: "RouteArticles")
        MaterialTheme {
            Scaffold(topBar = {
                NavigationBar(target, { finish() }, { currentRoute = it })
            }) { padding -> HighlightsRoutes(navController, this, padding) }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
