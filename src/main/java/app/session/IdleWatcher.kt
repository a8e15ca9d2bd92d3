package app.session

/** How long the browser has been idle, in milliseconds, and whose session it is. */
class IdleWatcher(val host: SessionHost) {
    var idleTime = 0L
}

/** What holds the browsing session's controller. */
class SessionHost(val controller: Any)

/** The browsing session: needsRefresh asks for a fresh session after a long idle time. */
class SessionController {
    var needsRefresh = false
}
