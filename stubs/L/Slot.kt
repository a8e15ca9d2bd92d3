// Part of the material stand-ins in this package (X0_2, T_2, G1_2): a composable lambda has one JVM
// class for every arity, which Kotlin's cast to a function type with parameters rejects (it checks
// the arity), so the slots are handed on through an unchecked cast.
package L

import androidx.compose.runtime.internal.ComposableLambda

@Suppress("UNCHECKED_CAST")
internal fun <T> slot(lambda: ComposableLambda?): T = lambda as T
