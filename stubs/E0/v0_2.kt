// Stand-in for compose-ui's CompositionLocalsKt as ProviderLambda kind 12 reads it: h, LocalDensity.
package E0

import androidx.compose.ui.platform.LocalDensity

object v0_2 {
    @JvmField val h = LocalDensity
}
