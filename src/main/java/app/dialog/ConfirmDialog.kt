package app.dialog

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/** A dialog asking [message], with a confirm and a cancel button whose clicks the caller sets. */
class ConfirmDialog(context: Context, message: String) : AppCompatDialog(context) {
    val confirmButton = Button(context).apply { setText(android.R.string.ok) }
    val cancelButton = Button(context).apply { setText(android.R.string.cancel) }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = message })
            addView(confirmButton)
            addView(cancelButton)
        })
    }
}
