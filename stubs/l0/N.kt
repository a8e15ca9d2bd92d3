// Stand-in for Compose's SolidColor as compiled-form Java makes one (its constructor takes a Color value
// class): the colour comes as its packed Long value.
package l0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class N(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
