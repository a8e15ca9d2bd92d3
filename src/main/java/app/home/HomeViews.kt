package app.home

import org.koin.core.component.KoinComponent

// The home screen's parts as ProviderLambda's providers (kinds 20-25) name them: Koin components
// whose repositories and settings come from the app's module.
class HomeView : KoinComponent
class HomeMenuView : KoinComponent
class HomeToolbarView : KoinComponent
class HomeSettingsView : KoinComponent
class HomeRecordsView : KoinComponent
class HomeSearchView : KoinComponent
