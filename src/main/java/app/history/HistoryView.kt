package app.history

import org.koin.core.component.KoinComponent

/** The history list as ProviderLambda's provider (kind 9) names it: its repository comes from the app's module. */
class HistoryView : KoinComponent
