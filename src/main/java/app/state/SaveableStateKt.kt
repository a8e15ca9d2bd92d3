/*
 * Remembers a value across recompositions and saved state. rememberSaveable2 creates a Settings
 * holder once, seeded from the registry or from init(). After each composition a SideEffect runs
 * an EditorSubmitAction that copies the latest saver, registry, key, value and inputs into that
 * holder.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry as LocalValidator
import app.compose.FunctionSaver
import app.scope.ScopedSave

/**
 * Both functions return their argument unchanged.
 */
val Saver: FunctionSaver = FunctionSaver({ _: Any?, value: Any? -> value }, 12, { value: Any? -> value })

fun unsavableMessage(original: Any): String {
    return "$original cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored " +
            "inside the Bundle. Please consider implementing a custom Saver for " +
            "this class and pass it to rememberSaveable()."
}

fun saverFor(first: Function2<Any, Any, Any>, second: Function1<Any, Any>): FunctionSaver =
    FunctionSaver(ScopedSave(first), 12, second)

@Composable
fun rememberSaveable2(vararg inputs: Any?, saver: FunctionSaver, init: () -> Any?): Any? {
    // The key is derived from the position in the composition
    val key = currentCompositeKeyHashCode.toString(36)
    val registry = LocalValidator.current
    val holder = remember {
        // Runs once: a saved entry under the key is passed through saver.restore, otherwise init()
        // supplies the first value.
        val restored = registry?.consumeRestored(key)?.let { saver.restore.invoke(it) }
        val initial = restored ?: init()
        Settings(saver, registry, key, initial, inputs)
    }
    // The stored value is reused only when inputs match the stored array element by element;
    // otherwise, or if that value is null, init() runs again.
    val value = (if (inputs.contentEquals(holder.extras)) holder.callback else null) ?: init()
    val update = remember(holder, saver, registry, key, value, inputs) {
        EditorSubmitAction(holder, saver, registry, key, value, inputs as Array<Any?>)
    }
    SideEffect(update)
    return value
}

@Composable
fun rememberStateHolder(): StateHolder {
    val holder = rememberSaveable2(
        saver = StateHolder.stateSaver,
        init = { StateHolder() }
    ) as StateHolder
    // Reassigned on every recomposition so the holder sees the registry currently provided.
    holder.parentRegistry = LocalValidator.current
    return holder
}
