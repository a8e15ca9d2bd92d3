package app.state

import androidx.compose.runtime.saveable.SaverScope

/**
 * What a saveable value keeps between compositions: the saver ([dialog]), the registry and key it
 * is saved under, the value ([callback]) and its inputs ([extras]), and its registry entry
 * ([pending]) while registered.
 */
class Settings(var dialog: SingleChoiceDialog, var registry: Validator?, var key: String, var callback: Any?, var extras: Array<Any?>) {
    var pending: Any? = null

    /** Registers the value with the registry under the key, to be saved through the saver. */
    fun refresh() {
        val registry = registry ?: return
        val scope = SaverScope { registry.canBeSaved(it) }
        pending = registry.registerProvider(key) { with(dialog) { scope.save(callback) } }
    }
}
