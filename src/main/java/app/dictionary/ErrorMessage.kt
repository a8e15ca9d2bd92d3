/*
 * A UI state that carries one error string, held as stringFormat.
 */
package app.dictionary

class ErrorMessage(val stringFormat: String) : UiState2()
