package app.ui

/** Values that stand in a state for a moment. */
object StateValues {
    /** The placeholder a text shows while it is being worked out, as the translation popup shows. */
    fun temporary(): Any? = "..."
}
