// Stand-in for compose-runtime-saveable's SaveableStateHolderImpl (package-private) as SwitchCallback
// kind 9 reads it: d, the parent registry that decides what can be saved.
package b0

import androidx.compose.runtime.saveable.SaveableStateRegistry

class e_2 {
    @JvmField var d: SaveableStateRegistry? = null
}
