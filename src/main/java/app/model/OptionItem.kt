package app.model

/** An option of an OptionDialog. */
class OptionItem(val title: String)
