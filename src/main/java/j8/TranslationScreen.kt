/*
 * Lays out the translation sheet as a column of four text buttons. The first two are labelled with
 * the current target and source language names, read from the view model. Each button passes its
 * click straight to the matching TranslationMenuAction.
 */
package j8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bookmarks.TranslationMenuAction
import app.dictionary.TranslationViewModel
import com.ixnora.home.R

/**
 * The translation settings sheet: the target and source languages (each opens its picker), the
 * settings and close; nothing while not [visible].
 */
@Composable
fun TranslationScreen(
    visible: Boolean,
    translationViewModel: TranslationViewModel,
    onTranslateLanguageClick: TranslationMenuAction,
    onSourceLanguageClick: TranslationMenuAction,
    onSettingsClick: TranslationMenuAction,
    onDismiss: TranslationMenuAction,
) {
    // Returning before emitting anything means a hidden sheet takes no space in the layout.
    if (!visible) return
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        TextButton(onClick = onTranslateLanguageClick) {
            // The label is the resource string, then ": ", then the language's name. For example,
            // with a name of French the text ends in ": French".
            Text(stringResource(R.string.translate_to) + ": " + translationViewModel.translateLanguage.value.name)
        }
        TextButton(onClick = onSourceLanguageClick) {
            Text(stringResource(R.string.source_language) + ": " + translationViewModel.sourceLanguage.value.name)
        }
        TextButton(onClick = onSettingsClick) { Text(stringResource(R.string.translation_settings)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.translation_close)) }
    }
}
