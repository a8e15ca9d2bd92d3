package app.util

/** A highlighted link as the highlights export writes it: its title, address and note. */
class Highlight(val title: String, val url: String, val note: String)
