package app.util

import kotlinx.coroutines.CoroutineScope

/** A text prompt: the text it takes is handled on [scope] (ActionCallback's text-input kind). */
class InputPrompt(val scope: CoroutineScope)
