package app.ui2

import A.I_2

class RefreshCoroutine
    (private val scrollState: I_2,private val presenter: Int) {
        // Passes the stored presenter value to scrollState.i and does nothing else.
        suspend fun run(){
            scrollState.i(presenter)
        }
        }
