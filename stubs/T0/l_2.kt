// Stand-in for Compose ui's InputMethodManagerImpl lazy initialiser (variant 0 of the merged lambda
// T0.l_2): the InputMethodManager service of the holder's view (MultiHolder kind 5).
package T0

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.MultiHolder

class l_2(private val variant: Int, private val holder: MultiHolder) : () -> InputMethodManager {
    override fun invoke(): InputMethodManager =
        (holder.first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
