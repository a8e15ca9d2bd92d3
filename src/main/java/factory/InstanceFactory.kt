package factory

import app.search.SuggestionClient

/** Creates, for its [owner], the instance of [kind] that a lazy property holds: 23 the suggestion client. */
class InstanceFactory(val kind: Int, val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> SuggestionClient()
        else -> throw IllegalArgumentException("No instance of kind $kind")
    }
}
