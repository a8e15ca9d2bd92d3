// Stand-in for the shrunk holder of material-icons getters that compiled-form Java calls: q the play icon.
package K4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun q(): ImageVector = Icons.Filled.PlayArrow
}
