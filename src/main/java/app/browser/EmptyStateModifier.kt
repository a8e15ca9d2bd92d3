package app.browser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Where a list's "nothing here" message shows: across the list, set in from its edges. */
val emptyStateModifier: Modifier = Modifier.fillMaxWidth().padding(24.dp)
