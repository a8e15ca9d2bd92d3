package app.browser

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

/**
 * A row of highlight colours shown at anchor (window coordinates). Picking one closes the dialog and
 * hands the colour to onColor; onClose runs whenever the dialog goes away.
 */
class HighlightDialog(
    private val anchor: Point,
    private val onColor: (Int) -> Unit,
    private val onClose: () -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        for (color in COLORS) {
            row.addView(View(context).apply {
                setBackgroundColor(color)
                // The dialog closes (and onClose runs) before the colour is handed on, so the
                // colour is the last thing its receiver hears.
                setOnClickListener {
                    dismiss()
                    onColor(color)
                }
            }, LinearLayout.LayoutParams(size, size))
        }
        return Dialog(context).apply {
            setContentView(row)
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    gravity = Gravity.TOP or Gravity.START
                    x = anchor.x
                    y = anchor.y
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }

    companion object {
        /** Yellow, green, blue and pink, half transparent so the text stays readable. */
        val COLORS = intArrayOf(0x80FFEB3B.toInt(), 0x808BC34A.toInt(), 0x8003A9F4.toInt(), 0x80F48FB1.toInt())
    }
}
