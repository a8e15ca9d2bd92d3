/*
 * Produces the debug text for each stage of resolving a class and qualifier through a scope. It is
 * a zero-argument function, so the string is built only when invoked.
 */
package resolution

import org.koin.ext.getFullName
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

/**
 * Builds the log message for one step of a scope lookup, selected by [kind].
 */
internal class ScopeMessageLambda : Lambda<Any>, () -> Any {

    private val clazz: KClass<*>
    private val qualifier: Qualifier
    private val kind: Int

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero, matching invoke().
     */
    constructor(clazz: KClass<*>, qualifier: Qualifier, kind: Int) : super(0) {
        this.clazz = clazz
        this.qualifier = qualifier
        this.kind = kind
    }

    override fun invoke(): Any {
        // Kinds 0 to 2 name the place being searched. Any other value yields the not-found
        // message.
        return when (kind) {
            0 -> "'${clazz.getFullName()}' - q:'$qualifier' look in injected parameters"
            1 -> "'${clazz.getFullName()}' - q:'$qualifier' look at scope source"
            2 -> "'${clazz.getFullName()}' - q:'$qualifier' look in other scopes"
            else -> "'${clazz.getFullName()}' - q:'$qualifier' not found"
        }
    }
}
