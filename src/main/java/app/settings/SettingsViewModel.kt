package app.settings

import androidx.lifecycle.ViewModel
import app.ui2.SettingsCategory
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings screen's state: the page (category) shown. */
class SettingsViewModel : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(SettingsUiState(SettingsPage(SettingsCategory.Main.name)))

    fun select(category: SettingsCategory) {
        uiState.value = SettingsUiState(SettingsPage(category.name))
    }
}

data class SettingsUiState(@JvmField val page: SettingsPage?)

/** A settings page, named by its SettingsCategory. */
data class SettingsPage(@JvmField val categoryName: String?)
