package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The highlight (pen) icon of the text-selection menu. */
val HighlightIcon: ImageVector
    get() = Icons.Filled.Edit
