package app.floating

import kotlinx.coroutines.CoroutineScope

/** The floating text items' controller: a click on an item's text runs [onTextClick] in [scope]. */
class TextItemController(val scope: CoroutineScope, val onTextClick: suspend (CharSequence) -> Unit)
