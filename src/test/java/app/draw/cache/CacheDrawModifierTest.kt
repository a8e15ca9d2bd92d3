/*
 * Checks that a CacheDrawModifier node runs its build block once, replays the recorded drawing on
 * later frames, and builds again after clearCache. The node is attached to a 10 dp Box in a real
 * ComponentActivity through a ModifierNodeElement that hands back that same instance. Each frame
 * is drawn into a native bitmap after the main looper idles, so composition and layout have
 * settled first.
 */
package app.draw.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CacheDrawModifierTest {
    /**
     * create returns the node passed in rather than a new one, so the test keeps a handle on the
     * exact node Compose attaches; equality by node identity makes two Elements around one node
     * compare equal.
     */
    private class Element(val node: CacheDrawModifier) : ModifierNodeElement<CacheDrawModifier>() {
        override fun create() = node
        override fun update(node: CacheDrawModifier) {}
        override fun equals(other: Any?) = other is Element && other.node === node
        override fun hashCode() = node.hashCode()
    }

    @Test
    fun buildsOnceThenReplaysUntilCleared() {
        var builds = 0
        var draws = 0
        var sizeAtBuild = 0L
        // The build block counts builds, keeps the size it sees, and records a drawing that counts
        // each time it is replayed.
        val node = CacheDrawModifier(DrawCacheHolder()) {
            builds++
            sizeAtBuild = delegate.size
            recordDrawing { draws++ }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.size(10.dp).then(Element(node))) }
        val view = activity.window.decorView
        fun draw() {
            shadowOf(Looper.getMainLooper()).idle()
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        }
        // The first frame builds the cache, and the second must only replay it: draws must rise
        // while builds stays at 1.
        draw()
        val drawsAfterBuild = draws
        draw()
        assertEquals(1, builds)
        assertEquals(true, draws > drawsAfterBuild)
        assertEquals(node.size, sizeAtBuild)
        // Clearing the cache makes the next frame run the build block again, bringing builds to 2.
        node.clearCache()
        draw()
        assertEquals(2, builds)
    }
}
