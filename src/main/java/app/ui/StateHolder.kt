package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** One value a compose dialog shows (ComposeDialog), kept as state. */
class StateHolder(initial: Any?) {
    val state: MutableState<Any?> = mutableStateOf(initial)

    fun storedValue(): Any? = state.value
}
