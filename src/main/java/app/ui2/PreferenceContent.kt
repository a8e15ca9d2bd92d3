package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.bookmarks.BrowserSettingsFragment
import app.compose.callComposable
import com.ixnora.home.R

/**
 * The sign-in dialog's content: user [name] and [password] fields, "save" and "show password"
 * boxes, Cancel and OK (which answers the request through the fragment).
 */
class PreferenceContent(
    val save: MutableState<Any?>,
    val fragment: BrowserSettingsFragment,
    val show: MutableState<Any?>,
    val name: MutableState<Any?>,
    val password: MutableState<Any?>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.login_title, fragment.arg as String), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.h6)
            OutlinedTextField(name.value as String, { name.value = it }, label = { Text(stringResource(R.string.login_name)) }, singleLine = true)
            OutlinedTextField(
                password.value as String, { password.value = it }, label = { Text(stringResource(R.string.login_password)) }, singleLine = true,
                visualTransformation = if (show.value as Boolean) VisualTransformation.None else PasswordVisualTransformation(),
            )
            Row(Modifier.toggleable(show.value as Boolean) { show.value = it }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(show.value as Boolean, null)
                Text(stringResource(R.string.login_show_password))
            }
            Row(Modifier.toggleable(save.value as Boolean) { save.value = it }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(save.value as Boolean, null)
                Text(stringResource(R.string.login_save))
            }
            Row {
                TextButton(onClick = { fragment.dismiss() }) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = {
                    fragment.submit(name.value as String, password.value as String, save.value as Boolean, show.value as Boolean)
                }) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}
