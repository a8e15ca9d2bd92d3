package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The code of the key last pressed, observable by composition. */
class KeyCodeState(initial: Int) {
    var value by mutableIntStateOf(initial)
}
