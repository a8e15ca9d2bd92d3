package app.touch

/** Where the touch area that turns pages sits: the bottom left and right corners, or a long press. */
enum class TouchType {
    BottomLeftRight,
    Long,
}
