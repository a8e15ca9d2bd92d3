package app.dictionary

/**
 * Where read-aloud stands.
 */
enum class ReadingState {
    IDLE, PREPARING, PLAYING, PAUSED
}
