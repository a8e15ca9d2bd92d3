package app.callbacks

import app.dictionary.GptQueryViewModel
import app.ui2.GptQueryResultHandler
import com.ixnora.home.database.ChatGptQuery

/**
 * An action bound to its target and argument, picked by kind: 16 hands the query [arg] to the
 * result handler [target] (which opens it in the browser); 17 expands or collapses its row in the
 * view model [target].
 */
class BoundActionLambda(val target: Any, val kind: Int, val arg: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> (target as GptQueryResultHandler).invoke(arg)
            else -> (target as GptQueryViewModel).toggle(arg as ChatGptQuery)
        }
    }
}
