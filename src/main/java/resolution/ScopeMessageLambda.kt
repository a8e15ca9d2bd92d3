package resolution

import ext.ClassNames
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.e_2
import qualifier.Qualifier

/**
 * Builds the log message for one step of a scope lookup, selected by [kind].
 */
internal class ScopeMessageLambda : Lambda<Any>, () -> Any {

    private val clazz: e_2
    private val qualifier: Qualifier
    private val kind: Int

    /**
     * Arity 0 matches the () -> Any signature.
     */
    constructor(clazz: e_2, qualifier: Qualifier, kind: Int) : super(0) {
        this.clazz = clazz
        this.qualifier = qualifier
        this.kind = kind
    }

    /**
     * Kinds 0, 1 and 2 each name one lookup step; any other kind gives the not-found message. The
     * string is built only when invoked.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> "'${ClassNames.fullName(clazz)}' - q:'$qualifier' look in injected parameters"
            1 -> "'${ClassNames.fullName(clazz)}' - q:'$qualifier' look at scope source"
            2 -> "'${ClassNames.fullName(clazz)}' - q:'$qualifier' look in other scopes"
            else -> "'${ClassNames.fullName(clazz)}' - q:'$qualifier' not found"
        }
    }
}
