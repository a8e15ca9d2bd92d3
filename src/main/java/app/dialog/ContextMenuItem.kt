package app.dialog

/** An entry of a context menu or item picker; a link menu's entry names its [action] (a string resource) and has the link as [title]. */
class ContextMenuItem(val title: String, val action: Int = 0)
