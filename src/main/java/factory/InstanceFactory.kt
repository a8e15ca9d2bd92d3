package factory

import app.search.SuggestionClient

/** Creates, for its [owner], the instance of [kind] that a lazy property holds: 23 the suggestion client. */
class InstanceFactory(val kind: Int, val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> SuggestionClient()
        else -> throw IllegalArgumentException("No instance of kind $kind")
    }

    companion object {
        /** The browser's suggestion client (BrowserActionLambda code 21). */
        fun create(owner: Any?): Any = InstanceFactory(23, owner)()!!
    }
}
