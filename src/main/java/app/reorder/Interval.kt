package app.reorder

/**
 * Where an item of a ReorderableList lies along its row: [start] in pixels from the row's start
 * and [size] in pixels.
 */
class Interval(@JvmField val start: Float, @JvmField val size: Int)
