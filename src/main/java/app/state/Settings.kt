package app.state

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/**
 * What rememberSaveable2 remembers: the value ([callback]) with its saver ([dialog]), the registry
 * and key it is saved under and the inputs it was made from ([extras]). While remembered, the value
 * is registered with the registry ([pending] is that registration).
 */
class Settings(
    var dialog: SingleChoiceDialog,
    var registry: Validator?,
    var key: String,
    var callback: Any?,
    var extras: Array<out Any?>,
) : SaverScope, RememberObserver {
    var pending: Any? = null

    private val provider: () -> Any? = {
        with(dialog) { save(requireNotNull(callback) { "Value should be initialized" }) }
    }

    /** Registers the value's provider with the registry, once its saved form can be saved there. */
    fun refresh() {
        val registry = registry ?: return
        require(pending == null) { "entry($pending) is not null" }
        val saved = provider.invoke()
        require(saved == null || registry.canBeSaved(saved)) { unsavableMessage(saved!!) }
        pending = registry.registerProvider(key, provider)
    }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() = refresh()

    override fun onForgotten() {
        (pending as SaveableStateRegistry.Entry?)?.unregister()
    }

    override fun onAbandoned() = onForgotten()
}
