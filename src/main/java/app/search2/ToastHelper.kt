package app.search2

import android.content.Context
import android.widget.Toast

/** Short messages shown to the user. */
object ToastHelper {
    /** Shows the string [resId] as a short toast. */
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
