package app.util

import androidx.appcompat.app.AlertDialog
import app.ui2.TextInputHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the prompted [text] to [handler], then closes the prompt's [dialog]. */
class InputTask(
    private val dialog: AlertDialog,
    private val handler: TextInputHandler,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.onTextInput(text)
        dialog.dismiss()
    }
}
