// Stand-in for compose-runtime-saveable's SaveableHolder (package-private) as DispatchLambda kind 6
// reads it: the saver scope whose registry tells what can be saved, read by reflection.
package b0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

class b_2(val holder: SaverScope) : SaverScope by holder {
    /** The registry, or null without one. */
    val c: SaveableStateRegistry?
        get() = holder.javaClass.getDeclaredField("registry").apply { isAccessible = true }.get(holder) as SaveableStateRegistry?
}
