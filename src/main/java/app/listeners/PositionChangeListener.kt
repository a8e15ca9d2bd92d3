package app.listeners

/** Told when a watched position (a scroll offset) moves from [previous] to [current]. */
interface PositionChangeListener {
    fun onPositionChanged(previous: Int, current: Int)
}
