package app.translate

/** What the browser's action dispatcher acts on: the browser screen (BrowserActivity). */
interface BrowserHost
