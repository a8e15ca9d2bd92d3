/*
 * Immutable pair of a domain and its configuration text, compared by value.
 */
package app.util

data class DomainConfiguration(val domain: String, val configuration: String)
