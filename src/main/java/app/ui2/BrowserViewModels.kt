package app.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The browser's start (initBrowser): startUrlState, the address the screen opens with (the
 * page visited last, unless an address was asked for first); visibilityState, whether the overlay
 * button may show (set once the screen is ready).
 */
class PageViewModel : ViewModel() {
    val startUrlState = MutableStateFlow<String?>(null)
    val visibilityState = MutableStateFlow<Boolean?>(null)

    /** While [owner] lives, each address set here goes to [browser] to open. */
    fun observe(owner: LifecycleOwner, browser: BrowserViewModel) {
        owner.lifecycleScope.launch { startUrlState.filterNotNull().collect { browser.open(it) } }
    }
}

/**
 * The browser screen's flows: events, the addresses it is asked to open (browserLaunchCoroutine);
 * state, the shown page's address, which the address bar shows (browserStartCoroutine).
 */
class BrowserViewModel : ViewModel() {
    private val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val events = eventFlow.asSharedFlow()
    private val address = MutableStateFlow<String?>(null)
    val state = address.asStateFlow()

    fun open(url: String) {
        eventFlow.tryEmit(url)
    }

    fun showAddress(url: String?) {
        address.value = url
    }
}
