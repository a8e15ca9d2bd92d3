package app.data

/** Where a page entry comes from. */
enum class TabKind {
    History,
    Suggestion,
}
