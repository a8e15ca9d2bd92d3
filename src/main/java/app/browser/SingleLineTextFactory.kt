/*
 * Builds a one-line TextView whose size depends on isLarge and whose overflowing text is
 * ellipsized in the middle.
 */
package app.browser

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import app.theme.toSp

class SingleLineTextFactory(val isLarge: Boolean) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            // The size is 20 when large, else 16, converted through toSp; its value goes to the
            // sp-based textSize setter.
            textSize = (if (isLarge) 20 else 16).toSp().value
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }
}
