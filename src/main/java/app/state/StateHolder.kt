package app.state

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.compose.FunctionSaver

/**
 * Saved states of keyed parts of a composition: [savedStates] holds what was saved for keys not
 * shown now, [registries] the registry of each key shown, [parentRegistry] the registry the holder
 * itself is saved with.
 */
class StateHolder(val savedStates: MutableMap<Any, Map<String, List<Any?>>> = LinkedHashMap()) {
    val registries = mutableScatterMapOf<Any, SaveableStateRegistry>()
    var parentRegistry: SaveableStateRegistry? = null

    /** Saved states of every key, the shown ones' taken from their registries now. */
    fun saveAll(): Map<Any, Map<String, List<Any?>>>? {
        val map = savedStates.toMutableMap()
        registries.forEach { key, registry -> save(map, registry, key) }
        return map.ifEmpty { null }
    }

    companion object {
        @JvmField
        val stateSaver = FunctionSaver({ _, holder -> (holder as StateHolder).saveAll() }, 12, {
            @Suppress("UNCHECKED_CAST")
            StateHolder(it as MutableMap<Any, Map<String, List<Any?>>>)
        })

        /** Stores what [registry] saves under [key], or drops the key when it saves nothing. */
        fun save(map: MutableMap<Any, Map<String, List<Any?>>>, registry: SaveableStateRegistry, key: Any) {
            val saved = registry.performSave()
            if (saved.isEmpty()) map.remove(key) else map[key] = saved
        }
    }
}
