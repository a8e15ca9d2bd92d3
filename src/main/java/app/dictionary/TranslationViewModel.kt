package app.dictionary

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class TranslationViewModel : ViewModel() {
    /** The configured selection-menu item to run (set by a long press on it), or null. */
    val itemIndex = MutableStateFlow<Int?>(null)
}
