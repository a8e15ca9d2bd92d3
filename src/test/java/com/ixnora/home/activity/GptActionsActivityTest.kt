/*
 * Checks that an action made in the GPT actions screen is saved and shows up in a new instance of
 * the screen. It uses ComposeScreen to click and type through semantics, and relies on its waits
 * for the background save and load.
 */
package com.ixnora.home.activity

import com.ixnora.home.activity.ComposeScreen.awaitUntil
import com.ixnora.home.activity.ComposeScreen.click
import com.ixnora.home.activity.ComposeScreen.texts
import com.ixnora.home.activity.ComposeScreen.type
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GptActionsActivityTest {
    @Test
    fun aNewActionIsSavedAndListedAfterRecreation() {
        val activity = Robolectric.buildActivity(GptActionsActivity::class.java).setup().get()
        click(activity, "New action")
        // Field 0 takes the action's name.
        type(activity, 0, "Explain")
        // Field 2 takes the prompt, with a %s placeholder.
        type(activity, 2, "Explain %s simply")
        click(activity, "Stop")
        click(activity, "Save")
        // A second activity has to load the action from storage, so finding it there shows it was
        // saved.
        val again = Robolectric.buildActivity(GptActionsActivity::class.java).setup().get()
        awaitUntil { "Explain" in texts(again) }
        assertTrue("Explain %s simply" in texts(again))
    }
}
