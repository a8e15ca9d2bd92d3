package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The "more" icon of the text-selection menu. */
val MoreIcon: ImageVector
    get() = Icons.Filled.MoreVert
