package app.state

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The registry that saved values are registered with and restored from (compose-runtime-saveable's). */
typealias Validator = SaveableStateRegistry

/** How a remembered value is turned into a saveable one and back. */
typealias SingleChoiceDialog = Saver<Any?, Any>
