/*
 * Handles dialog list clicks: kind 0 forwards to o90, and any other kind stores the chosen paper
 * size and closes the dialog.
 */
package app.handlers

import android.content.DialogInterface
import app.dialogs.LanguagePicker
import app.model.PaperSize
import yads.n90
import yads.o90

class DialogClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> o90.a(target as n90, dialog, which)
            else -> {
                val preferences = (target as LanguagePicker).settings
                // The position is used as an index into PaperSize.values(), so the list items must
                // follow enum order; an index out of range throws.
                val selectedSize = PaperSize.values()[which]
                preferences.prefs.edit().putInt("pdf_paper_size", selectedSize.ordinal).apply()
                dialog.dismiss()
            }
        }
    }
}
