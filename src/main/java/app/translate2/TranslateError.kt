package app.translate2

// Failure carrying an error message
data class TranslateError(val message: String) : TranslateFailure() {
    /**
     * Prints without the class name, e.g. "Error(message=x)".
     */
    override fun toString(): String = "Error(message=$message)"
}
