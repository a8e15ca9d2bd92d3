/*
 * Zero-argument callback that passes selected's current value to onClear when invoked. Both
 * classId branches behave the same.
 */
package app.browser

import androidx.compose.runtime.MutableState

class StepActionCallback(
    private val classId: Int,
    private val selected: MutableState<Int>,
    private val onClear: (Int) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 ->
                onClear(selected.value)
            else ->
                onClear(selected.value)
        }
        return Unit
    }
}
