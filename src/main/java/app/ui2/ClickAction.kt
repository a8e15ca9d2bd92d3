/*
 * Wraps an optional no-argument action as a callable, and invoking it runs that action. The
 * integer kind only decides what happens when the action is null.
 */
package app.ui2

/**
 * kind is fixed at construction. Values outside 0 to 26 fall to the else branch, which behaves
 * like the kinds that assert non-null.
 */
class ClickAction(private val kind: Int, private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // For every kind except 6, 16 and 17, a null action makes !! throw
                // NullPointerException when invoked, not at construction, so those kinds need a
                // non-null action.
                this.action!!.invoke()
            }
            1 -> {
                action!!.invoke()
            }
            2 -> {
                action!!.invoke()
            }
            3 -> {
                this.action!!.invoke()
            }
            4 -> {
                action!!.invoke()
            }
            5 -> {
                action!!.invoke()
            }
            6 -> {
                // Kinds 6, 16 and 17 use a safe call, so a null action is skipped quietly instead
                // of throwing.
                action?.invoke()
            }
            7 -> {
                this.action!!.invoke()
            }
            8 -> {
                action!!.invoke()
            }
            9 -> {
                action!!.invoke()
            }
            10 -> {
                this.action!!.invoke()
            }
            11 -> {
                action!!.invoke()
            }
            12 -> {
                action!!.invoke()
            }
            13 -> {
                this.action!!.invoke()
            }
            14 -> {
                action!!.invoke()
            }
            15 -> {
                action!!.invoke()
            }
            16 -> {
                this.action?.invoke()
            }
            17 -> {
                action?.invoke()
            }
            18 -> {
                action!!.invoke()
            }
            19 -> {
                this.action!!.invoke()
            }
            20 -> {
                action!!.invoke()
            }
            21 -> {
                action!!.invoke()
            }
            22 -> {
                this.action!!.invoke()
            }
            23 -> {
                action!!.invoke()
            }
            24 -> {
                action!!.invoke()
            }
            25 -> {
                this.action!!.invoke()
            }
            26 -> {
                action!!.invoke()
            }
            else -> {
                this.action!!.invoke()
            }
        }
    }
}
