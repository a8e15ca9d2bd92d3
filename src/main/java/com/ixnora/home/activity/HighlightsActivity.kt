package com.ixnora.home.activity

import android.os.Bundle
import app.dictionary.HighlightsViewModel
import app.reorder.ActivityInitializer
import app.ui.ScreenContent
import app.ui2.CallbackDispatcher
import app.ui2.HighlightsResultHandler
import app.ui2.RouteTarget
import app.ui2.ViewModelOwnerLambda
import app.ui.compose2.g_2
import b.o_2
import app.util.l_2
import e.c_2
import S1.A_2

class HighlightsActivity : o_2() {
    /**
     * Read-only alias that returns highlightsViewModel.
     */
    val viewModel: HighlightsViewModel get() = highlightsViewModel

    val highlightsViewModel: HighlightsViewModel by l_2(
        HighlightsViewModel::class,
        ViewModelOwnerLambda(this, 1),
        ViewModelOwnerLambda(this, 0),
        ViewModelOwnerLambda(this, 2)
    )

    lateinit var resultLauncher: c_2

    /**
     * The screen starts on the articles route until something sets another.
     */
    var currentRoute: RouteTarget = RouteTarget.RouteArticles

    val lazyRouteHolder = lazy(ActivityInitializer(10, this))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registered in onCreate because activity-result launchers must be registered before the
        // activity reaches STARTED.
        resultLauncher = registerForActivityResult(
            A_2(3),
            CallbackDispatcher(15,
                HighlightsResultHandler(
                    this,
                    defaultCode,
                )
            )
        )

        c.a_2.a(this,
            g_2(925902215,  ScreenContent(4, this), true))
    }

    companion object {
        const val defaultCode = 0
    }
}
