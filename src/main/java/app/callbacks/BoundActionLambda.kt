package app.callbacks

import app.dictionary.GptQueryViewModel
import app.ui2.GptQueryResultHandler
import app.web.BrowserHostOwner
import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.database.ChatGptQuery

/**
 * An action bound to its target and argument, picked by kind: 16 hands the query [arg] to the
 * result handler [target] (which opens it in the browser); 9 tells the browser [target] that the
 * page of its tab [arg] finished loading; 17 expands or collapses its row in the
 * view model [target].
 */
class BoundActionLambda(val target: Any, val kind: Int, val arg: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> (target as GptQueryResultHandler).invoke(arg)
            9 -> (target as BrowserActivity).onPageFinished(arg as BrowserHostOwner)
            else -> (target as GptQueryViewModel).toggle(arg as ChatGptQuery)
        }
    }
}
