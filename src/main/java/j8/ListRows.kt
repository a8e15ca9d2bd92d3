/*
 * Draws one list row: an optional 24dp leading image followed by a label. The click and long-click
 * handlers come from nullable callbacks.
 */
package j8

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A row of the app's lists (app.ui2.ComposeContentLambda's last kind restarts it). */
object ListRows {
    /**
     * [label] after its icon ([drawable], else [icon], else none); a click runs [onClick], a long
     * click [onLongClick].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun iconRow(label: String, drawable: Drawable? = null, icon: ImageVector? = null, onClick: Function0<*>? = null, onLongClick: Function0<*>? = null) {
        // A long-click handler is passed only when onLongClick is given, so a null onLongClick
        // leaves the row with no long-click handler. A null onClick makes a tap do nothing.
        Row(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick?.let { { it() } }) { onClick?.invoke() }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (drawable != null) {
                // The Drawable is painted through the native canvas. Its bounds are set to the
                // 24dp box on each draw because a Drawable paints only within its bounds.
                Canvas(Modifier.size(24.dp)) {
                    drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    drawIntoCanvas { drawable.draw(it.nativeCanvas) }
                }
            } else if (icon != null) {
                // A null content description marks the icon as decorative, so accessibility
                // services read only the label.
                Icon(icon, null)
            }
            Text(label, Modifier.padding(start = 16.dp))
        }
    }
}
