// Stand-in for the shrunk holder of material-icons' cached Pause icon (Icons.Filled.Pause's backing
// field), which compiled-form Java fills once it has built the icon.
package a8

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField
    var c: ImageVector? = null
}
