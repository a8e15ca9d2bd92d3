package app.actions

import com.ixnora.home.activity.GptActionsActivity

/** A click on the GPT actions screen; kind 9 (the only kind made): the top bar's back arrow closes it. */
class ActionLambda(private val kind: Int, private val activity: GptActionsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
