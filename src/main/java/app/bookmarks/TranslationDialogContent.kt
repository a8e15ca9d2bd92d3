/*
 * Builds the translation windows' content as a plain (Composer, Int) function that can stand where
 * a composable lambda is expected. TranslationDialogContent chooses the content by the owner's
 * type on each call. A TranslationFragment gets TranslationScreenContent on its view model. Any
 * other owner is cast to TranslationDialog and gets TranslationPopup. The popup reads its text,
 * engine, language and scale from the dialog's translationViewModel, and each of its buttons hands
 * work back to that view model or to the dialog.
 */
package app.bookmarks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.compose.callComposable
import app.dictionary.Api
import com.ixnora.home.R
import kotlinx.coroutines.launch

/**
 * The content of the translation windows, by owner: the settings sheet of a [TranslationFragment]
 * (TranslationScreenContent), or the floating popup of a [TranslationDialog].
 */
class TranslationDialogContent(private val owner: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The four TranslationMenuAction objects differ only in kind, 0 to 3. An owner that is
        // neither a TranslationFragment nor a TranslationDialog makes the cast below throw.
        when (owner) {
            is TranslationFragment -> TranslationScreenContent(
                true,
                owner.translationViewModel,
                TranslationMenuAction(owner, 0),
                TranslationMenuAction(owner, 1),
                TranslationMenuAction(owner, 2),
                TranslationMenuAction(owner, 3),
                kind,
            ).invoke(composer, changed)
            else -> callComposable(composer, changed) { TranslationPopup(owner as TranslationDialog) }
        }
    }
}

/** The popup: the text, its translation, the engines, the target language, text size and close. */
@Composable
private fun TranslationPopup(dialog: TranslationDialog) {
    val viewModel = dialog.translationViewModel
    // The scale is a percentage of the base sizes. At 100 the query shows at 14sp and the
    // translation at 16sp; at 50 they show at 7sp and 8sp.
    val scale = viewModel.fontScale.value
    Column(Modifier.padding(12.dp).widthIn(max = 360.dp)) {
        Text(viewModel.query.value, fontSize = (14 * scale / 100).sp)
        Text(viewModel.responseMessage.value.message, Modifier.padding(vertical = 8.dp), fontSize = (16 * scale / 100).sp)
        Row {
            // Only the first four engines get a button. Each passes its position, 0 to 3, and the
            // current engine's name is shown in brackets.
            Api.entries.take(4).forEachIndexed { mode, api ->
                TextButton(onClick = EngineSelectAction(viewModel, mode)) { Text(if (api == viewModel.engine.value) "[${api.name}]" else api.name) }
            }
        }
        Row {
            // The load runs in the dialog's lifecycleScope, so it is cancelled if the dialog is
            // destroyed first.
            TextButton(onClick = { dialog.lifecycleScope.launch { TranslationLoader(dialog).load() } }) {
                Text(viewModel.language.value.name)
            }
            // A- never goes below 50: from 55 it gives 50, and from 50 it stays at 50.
            TextButton(onClick = IntegerSetAction(viewModel, maxOf(50, scale - 10), 0)) { Text("A-") }
            TextButton(onClick = IntegerSetAction(viewModel, scale + 10, 1)) { Text("A+") }
            TextButton(onClick = { dialog.dismiss() }) { Text(stringResource(R.string.translation_close)) }
        }
    }
}
