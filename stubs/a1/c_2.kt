// Stand-in for compose-ui-unit's Density as shrunk code names it (ProviderLambda kind 12).
package a1

import androidx.compose.ui.unit.Density

interface c_2 : Density
