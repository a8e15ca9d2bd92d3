package app.tabs

import org.koin.core.component.KoinComponent

// The tab list and its menu as ProviderLambda's providers (kinds 2-5) name them: Koin components
// whose repository comes from the app's module.
class TabsView : KoinComponent
class TabsMenuView : KoinComponent
