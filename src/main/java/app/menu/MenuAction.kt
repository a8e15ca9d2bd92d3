package app.menu

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of the text-selection menu: a title with a drawable or vector icon, and either click
 * actions or an intent of another app that gets the selected text (ACTION_PROCESS_TEXT).
 */
data class MenuAction(
    val title: String,
    val icon: Drawable? = null,
    val imageVector: ImageVector? = null,
    val intent: Intent? = null,
    val onClick: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
)
