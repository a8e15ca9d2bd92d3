package app.compose

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * A [Saver] made of its two functions: [save] turns a value into a saveable one within a
 * [SaverScope], [restore] turns it back. [kind] is the number the callers pass with them.
 */
class FunctionSaver(
    val save: (SaverScope, Any?) -> Any?,
    val kind: Int,
    val restore: (Any) -> Any?,
) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = save.invoke(this, value)

    override fun restore(value: Any): Any? = restore.invoke(value)
}
