package app.dictionary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.dispatch.DispatchMessage
import app.translate2.LookupService
import app.util.Settings
import org.koin.core.component.KoinComponent

/**
 * The translation popup's view model: the look-ups write their answer into [state].
 */
class SearchViewModel(
    private val settings: Settings,
    val service: LookupService,
) : ViewModel(), KoinComponent {
    val state: MutableState<DispatchMessage> = mutableStateOf(DispatchMessage(""))

    fun currentSettings(): Settings = settings
}
