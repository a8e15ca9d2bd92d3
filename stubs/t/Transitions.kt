// Stand-ins for compose-animation-core's SeekableTransitionState (W_2: its transition e and total
// duration f) and DecayAnimationSpecImpl (w_2), package-private or internal there, as ProviderLambda
// kinds 1 and 12 read them; nothing in the app creates them.
package t

import androidx.compose.runtime.State

class W_2 {
    @JvmField var e: Transition? = null
    @JvmField var f: Long = 0L

    /** The transition: l, its total duration in nanoseconds. */
    class Transition(@JvmField val l: State<Any?>)
}

class w_2(@JvmField val spec: e8.n_2<*>)
