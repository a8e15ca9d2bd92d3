// Stand-in for compose-ui's AndroidComposeViewStartDragAndDropN, package-private in ui (see
// README): it starts a platform drag from a view with the given shadow builder.
package app.ui.compose

import android.view.View
import androidx.compose.ui.draganddrop.DragAndDropTransferData

class K_2 private constructor() {
    fun a(view: View, transferData: DragAndDropTransferData?, shadowBuilder: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(transferData?.clipData, shadowBuilder, transferData?.localState, transferData?.flags ?: 0)

    companion object {
        @JvmField
        val a = K_2()
    }
}
