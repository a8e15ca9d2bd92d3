/*
 * Hosts a Compose screen of GPT queries backed by a GptQueryViewModel that is built only when
 * first used. onCreate registers a launcher for activity results, which go to
 * GptQueryResultHandler through CallbackDispatcher, and then sets the Compose content. A separate
 * launcher asks the user to create an HTML document and passes the chosen URI to the view model
 * for export. While this screen is shown, volume key presses are recorded in keyCodeState instead
 * of changing the volume.
 */
package com.ixnora.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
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
import app.dictionary.GptQueryViewModel
import app.handlers.ResetKeyRunnable
import app.ui.KeyCodeState
import app.ui2.CallbackDispatcher
import app.ui2.GptQueryActions
import app.ui2.GptQueryLambda
import app.ui2.GptQueryResultHandler
import app.ui2.ViewModelAccessor

@Suppress("UNCHECKED_CAST")
class GptQueryListActivity : ComponentActivity() {
    /**
     * The three casts decide which ViewModelAccessor supplies the store, the factory and the
     * creation extras that ViewModelLazy uses when it builds the instance.
     */
    val queryViewModel: GptQueryViewModel by ViewModelLazy(
        GptQueryViewModel::class,
        ViewModelAccessor(this, 1) as () -> ViewModelStore,
        ViewModelAccessor(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelAccessor(this, 2) as () -> CreationExtras
    )
    val lazyRouteHolder = lazy(GptQueryActions(this, 0))

    /**
     * Assigned in onCreate, so reading it before onCreate has run throws.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** Asks for the file to export to, then writes the queries there as HTML. */
    val exportGptQueriesLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/html")) { uri ->
            if (uri != null) queryViewModel.exportHtml(contentResolver, uri)
        }

    /**
     * Holds the last recorded volume key code and starts at 999.
     */
    val keyCodeState = KeyCodeState(999)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val gptResultHandler = GptQueryResultHandler(this, 0)
        // Registering here in onCreate happens before the activity reaches STARTED, which the
        // activity result API requires.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(15,gptResultHandler) )
        setContent(null,
            composableLambdaInstance(-1664653681, true, GptQueryLambda(this, 3)) as @Composable () -> Unit)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events of the two volume keys are handled here. Returning true keeps the
        // system from changing the volume, and the ResetKeyRunnable posted on the decor view runs
        // 50 ms later on the UI thread. Every other key goes to the default handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                keyCodeState.value = keyCode
                window.decorView.postDelayed(ResetKeyRunnable(KeyEvent.KEYCODE_VOLUME_DOWN, this), 50L)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object { const val defaultCode = 0 }
}
