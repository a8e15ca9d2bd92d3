package app.scope

import androidx.compose.runtime.saveable.SaverScope

/** The save half of a saver built from a plain function: hands the scope and the value to [save]. */
class ScopedSave(private val save: Function2<Any, Any, Any>) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? = if (value == null) null else save.invoke(scope, value)
}
