/*
 * Checks that rememberSaveable2 with the given Saver brings a remembered value back after the
 * activity is recreated, without running init again. show composes content that stores the result
 * in shown and counts init calls in made. It then idles the main looper so composition has run
 * before the test reads those fields.
 */
package app.state

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaveableStateTest {
    private var made = 0
    private var shown: Any? = null

    private fun show(activity: ComponentActivity) {
        activity.setContent { shown = rememberSaveable2(saver = Saver, init = { "value ${++made}" }) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rememberedValueComesBackAfterTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        show(controller.get())
        assertEquals("value 1", shown)

        controller.recreate()
        show(controller.get())
        assertEquals("value 1", shown)
        // made staying at 1 proves init ran once: the recreated activity got "value 1" back
        // instead of composing "value 2".
        assertEquals(1, made)
    }
}
