package app.dialog

/** An entry of a context menu or item picker. */
class ContextMenuItem(val title: String)
