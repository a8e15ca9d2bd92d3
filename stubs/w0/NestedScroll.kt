// Stand-ins for compose-ui's NestedScrollDispatcher (d_2: its scope d) and NestedScrollNode (g_2: its
// nested coroutine scope L0()), internal there, as ProviderLambda kinds 13 and 14 read them.
package w0

import kotlinx.coroutines.CoroutineScope

class d_2(@JvmField val d: CoroutineScope?)

class g_2(private val scope: CoroutineScope?) {
    fun L0(): CoroutineScope? = scope
}
