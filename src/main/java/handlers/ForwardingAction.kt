package handlers

/** An action handed on: kind 8 runs [action] (the overlay button's click, BrowserActionLambda code 27). */
class ForwardingAction(private val kind: Int, private val action: () -> Any) : () -> Unit {
    override fun invoke() {
        action()
    }
}
