package actions

/**
 * The browser actions that toolbar buttons and gestures hand to browser.BrowserActionDispatcher,
 * which handles each of them.
 */
enum class BrowserAction {
    ONCE_TOGGLE,
    FORWARD,
    TAB_SWITCHER,
    RELOAD,
    BACK,
    PREV_TAB,
    NEXT_TAB,
    LIST_TABS,
    CLOSE_TAB,
    RESTORE_TAB,
    ZOOM_IN,
    ZOOM_OUT,
    BOOKMARKS,
    OPEN_OVERVIEW,
    OPEN_SETTINGS,
    SHOW_HISTORY,
    SAVE_BOOKMARK,
    FULLSCREEN,
    CURSOR_UP,
    CURSOR_DOWN,
    CURSOR_CENTER,
    CURSOR_DISPLAY,
}
