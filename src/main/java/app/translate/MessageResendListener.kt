package app.translate

import android.os.Message
import android.view.View
import app.dialog.ConfirmDialog

// Mode 0 carries the "resend" message, any other mode the "do not resend" one.
class MessageResendListener(
    private val resendMessage: Message,
    private val dialog: ConfirmDialog,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) = when (mode) {
        0 -> {
            // Both modes do the same thing: send the held message, then cancel the dialog.
            resendMessage.sendToTarget()
            dialog.cancel()
        }
        else -> {
            resendMessage.sendToTarget()
            dialog.cancel()
        }
    }
}
