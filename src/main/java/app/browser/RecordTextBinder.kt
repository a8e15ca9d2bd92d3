/*
 * Sets a TextView's text from a record: the title for variant 0, the URL otherwise.
 */
package app.browser

import android.widget.TextView
import app.util.Record

class RecordTextBinder(
    val record: Record,
    val variant: Int
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        when (variant) {
            // A null title is shown as "Unknown".
            0 -> view.text = record.title ?: "Unknown"
            else -> view.text = record.url
        }
    }
}
