package app.dictionary

/**
 * Read-aloud progress: the sentence playing (from 1), the sentence count and the texts still queued.
 */
data class ProgressState(val position: Int, val duration: Int, val queued: Int)
