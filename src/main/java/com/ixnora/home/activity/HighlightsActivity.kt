/*
 * Hosts a Compose screen of highlights with a view model that is built on first use and can be
 * reached under two names. onCreate registers a launcher for activity results, which go to
 * HighlightsResultHandler, and sets the content from ScreenContent. Navigation is driven by
 * currentRoute: assigning a route stores it and, once navController is set, navigates to the
 * route's name.
 */
package com.ixnora.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import app.viewmodel.HighlightViewModel as HighlightsViewModel
import app.reorder.ActivityInitializer
import app.ui.ScreenContent
import app.ui2.CallbackDispatcher
import app.ui2.HighlightsResultHandler
import app.ui2.RouteTarget
import app.ui2.ViewModelOwnerLambda

@Suppress("UNCHECKED_CAST")
class HighlightsActivity : ComponentActivity() {
    /**
     * Alias for highlightsViewModel, so both names give the same instance.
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
            // The navigation call is null-safe, so before navController is assigned the route is
            // only stored and nothing navigates.
            navController?.navigate(value.name) { popUpTo(0) }
        }

    /** The routes' nav controller, once they show. */
    var navController: NavHostController? = null

    val lazyRouteHolder = lazy(ActivityInitializer(10, this))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // This is registered in onCreate, before the activity reaches STARTED. The companion's
        // defaultCode is passed to the handler as its second argument.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(15,
                HighlightsResultHandler(
                    this,
                    defaultCode,
                )
            )
        )

        setContent(null,
            composableLambdaInstance(925902215, true, ScreenContent(4, this)) as @Composable () -> Unit)
    }

    companion object {
        const val defaultCode = 0
    }
}
