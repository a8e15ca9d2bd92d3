/*
 * A no-argument callback that, when invoked, copies six form states into an ActionDefinition and
 * passes it to onSubmit. The states are read at call time rather than at construction, so it
 * submits their current values. The field order matches the definition's constructor arguments.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import gpt.ActionItem as ActionDefinition
import gpt.ActionDisplay as ActionDisplayValue
import gpt.ActionKind as ActionTypeValue

class SubmitActionLambda(
    private val onSubmit: Function1<ActionDefinition, Unit>,
    private val name: MutableState<String>,
    private val systemPrompt: MutableState<String>,
    private val userPrompt: MutableState<String>,
    private val actionType: MutableState<ActionTypeValue>,
    private val model: MutableState<String>,
    private val actionDisplay: MutableState<ActionDisplayValue>,
) : Function0<Unit> {
    override fun invoke() {
        val def = ActionDefinition(
            name.value,
            systemPrompt.value,
            userPrompt.value,
            actionType.value,
            model.value,
            actionDisplay.value
        )
        onSubmit.invoke(def)
    }
}
