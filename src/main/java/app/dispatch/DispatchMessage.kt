package app.dispatch

/**
 * A message the translation popup shows: a look-up result, a fallback text or a dictionary link.
 */
data class DispatchMessage(val message: String)
