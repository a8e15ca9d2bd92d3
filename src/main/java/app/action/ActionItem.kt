package app.action

/** A toolbar action as the toolbar configuration lists it. */
class ActionItem(val action: ActionType)
