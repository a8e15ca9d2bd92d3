// Stand-in for compose-ui's InlineClassHelperKt.throwIllegalStateException (internal there), as
// ProviderLambda kind 8 calls it.
package A0

object a_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
