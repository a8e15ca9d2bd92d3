package app.ui2

import android.app.Activity
import android.content.Context

/** The close button of a screen ([context], an activity), the one [kind] (0) the code creates: it finishes the screen. */
class ContextLambda(val context: Context, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (context as Activity).finish()
    }
}
