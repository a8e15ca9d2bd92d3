package model

import java.util.Locale

/** A language a GPT action can answer in: a [tag] ("en-GB") of the [language] ("en"). */
data class LanguageOption(val language: String, val tag: String) {
    /** The tag's name in the default locale, e.g. "English (United Kingdom)". */
    val displayName: String get() = Locale.forLanguageTag(tag).displayName
}
