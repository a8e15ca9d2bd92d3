package app.search

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A chip showing text that is either selected or not; tapping it calls onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChoiceChip(onClick: () -> Unit, selected: Boolean, text: String, modifier: Modifier = Modifier, enabled: Boolean = true) {
    FilterChip(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text)
    }
}
