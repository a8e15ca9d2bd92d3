/*
 * Applies a kind-selected change to a MutableState, such as setting, toggling or clearing its
 * value.
 */
package app.reorder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

class StateResetLambda(
  val state: MutableState<Any?>,
  val kind: Int
) : Function0<Any> {
  override fun invoke(): Any {
    when (kind) {
      // Kind 0 only reads the state and returns a copy of the stored Offset; the other kinds write
      // to the state and return Unit.
      0 -> return Offset((state.value as Offset).packedValue)
      1 -> state.value = false
      2 -> state.value = !(state.value as Boolean)
      3 -> state.value = TextFieldValue("")
      4 -> state.value = !(state.value as Boolean)
      5 -> state.value = !(state.value as Boolean)
      6 -> state.value = true
      else -> state.value = false
    }
    return Unit
  }
}
