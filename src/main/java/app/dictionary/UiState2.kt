package app.dictionary

/**
 * Base of the UI states a view model hands to its screen.
 */
abstract class UiState2
