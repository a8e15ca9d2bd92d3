package app.data

/** A highlight's look: its colour. */
class HighlightStyle(val name: String, val color: Int)
