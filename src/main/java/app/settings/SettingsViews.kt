package app.settings

import org.koin.core.component.KoinComponent

// The settings screen's parts as ProviderLambda's providers (kinds 16-19) name them: Koin components
// whose repository comes from the app's module.
class SettingsView : KoinComponent
class SettingsMenuView : KoinComponent
class SettingsListView : KoinComponent
class SettingsItemView : KoinComponent
