package app.handlers

/**
 * Which text bounds a selection rectangle takes (DispatchLambda kind 0): mode 16 any overlap,
 * otherwise the bounds' centre inside the rectangle.
 */
class ViewConfig(val mode: Int)
