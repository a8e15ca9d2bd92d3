package app.util

/** A floating item's kind: a custom item is moved by the user (LongClickHandler kind 2), a default one is not. */
enum class ItemType {
    Default,
    Custom,
}
