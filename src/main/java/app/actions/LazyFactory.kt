package app.actions

import android.content.Context
import app.translate.DialogHost
import app.ui2.KoinComponentHolder

/**
 * Lazy initialisers chosen by kind: the DialogHost of a KoinComponentHolder [owner]'s list type,
 * on the Context its primaryLazy injects. Kind 6 is the travel list, 7 goods and 12 feed.
 */
class LazyFactory(val kind: Int, val owner: Any) : () -> Any {
    override fun invoke(): Any {
        val context = ((owner as KoinComponentHolder).primaryLazy as Lazy<*>).value as Context
        val name = when (kind) {
            6 -> "travel"
            7 -> "goods"
            else -> "feed"
        }
        return DialogHost(context, name)
    }
}
