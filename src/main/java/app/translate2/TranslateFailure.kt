package app.translate2

/** A translation that failed (TranslateError carries its message). */
abstract class TranslateFailure
