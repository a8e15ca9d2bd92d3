package settings

/** An action a setting can name; [key] is the string stored in preferences. */
enum class ActionOption(val key: String) {
    NothingHappen("NothingHappen"),
}
