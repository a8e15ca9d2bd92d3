package app.ui2

import androidx.compose.foundation.lazy.LazyListState

class RefreshCoroutine
    (private val scrollState: LazyListState,private val presenter: Int) {
        // Passes the stored presenter value to scrollState.scrollToItem and does nothing else.
        suspend fun run(){
            scrollState.scrollToItem(presenter)
        }
        }
