package app.state

/**
 * What a saveable value keeps between compositions: the saver ([dialog]), the registry and key it
 * is saved under, the value ([callback]) and its inputs ([extras]), and its registry entry
 * ([pending]) while registered.
 */
class Settings(var dialog: SingleChoiceDialog, var registry: Validator?, var key: String, var callback: Any?, var extras: Array<Any?>) {
    var pending: Any? = null

    /** Registers the value with the registry under the key, to be saved through the saver. */
    fun refresh() {
        pending = registry?.registerProvider(key) { dialog.save(callback) }
    }
}

/** A registry of saved values: values restored by key, and providers of the values to save. */
interface Validator {
    fun consumeRestored(key: String): Any?

    /** The returned entry unregisters the provider (MultiHolder.removeFromList). */
    fun registerProvider(key: String, valueProvider: () -> Any?): Any
}

/** A saver: what the registry keeps for a value. */
interface SingleChoiceDialog {
    fun save(value: Any?): Any?
}
