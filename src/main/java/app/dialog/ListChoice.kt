package app.dialog

/** A choice of a ListChoiceDialog. */
class ListChoice(val title: String)
