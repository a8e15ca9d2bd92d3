package app.reorder

/**
 * The merged callback that ActionModeMenuView keeps as its edit state. Its constructors and kinds
 * (15 and 16) come with the code that builds it.
 */
class ActionModeCallback
