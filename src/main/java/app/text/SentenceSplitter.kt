package app.text

private val sentenceEnd = Regex("(?<=[.!?…。！？])\\s+|\\s*\\n\\s*")

/**
 * Splits a text into its sentences, in order: a break follows sentence-ending punctuation and
 * whitespace, or a line break. A text without one is a single sentence.
 */
fun splitIntoSentences(text: String): List<String> = text.trim().split(sentenceEnd)
