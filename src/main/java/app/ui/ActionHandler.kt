package app.ui

/** Runs the action of a picked item (a menu entry, a settings row). */
fun interface ActionHandler {
    fun run(item: Any?)
}
