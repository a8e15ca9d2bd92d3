/*
 * Tests the per-type domain list screen. It seeds and reads each list through DialogHost, opens
 * DataListActivity with a "type" extra, and drives its Compose rows and AlertDialog prompts. Each
 * action is followed by 100 ms of main-looper time, so the list and the stored data are both
 * updated before the asserts.
 */
package com.ixnora.home.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.translate.DialogHost
import com.ixnora.home.activity.ComposeScreen.labels
import com.ixnora.home.activity.ComposeScreen.nodes
import com.ixnora.home.activity.ComposeScreen.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DataListActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(type: WhiteListType): DataListActivity {
        // The WhiteListType enum is passed as a serializable extra under "type".
        val intent = Intent(context, DataListActivity::class.java).putExtra("type", type)
        // Idles after setup so the list loaded for the first frame is shown.
        return Robolectric.buildActivity(DataListActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    // The shown entries (the rows' texts, not their buttons' descriptions).
    private fun entries(activity: DataListActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.filter { it.endsWith(".test") }

    private fun click(activity: DataListActivity, label: String) {
        // single fails if the label is missing or appears on more than one node.
        nodes(activity).single { label in labels(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    // Types the text into the shown prompt and presses the button.
    private fun answer(text: String, button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(button).performClick()
        idle()
    }

    @Test
    fun eachTypeOpensItsOwnList() {
        val titles = mapOf(WhiteListType.feed to "Feed", WhiteListType.travel to "Travel", WhiteListType.goods to "Goods", WhiteListType.erotic to "Erotic")
        // Each type's list is stored under its enum name, so each gets one entry named after the
        // type.
        for (type in WhiteListType.entries) DialogHost(context, type.name).add("${type.name}.test")
        for (type in WhiteListType.entries) {
            val activity = open(type)
            assertTrue(titles.getValue(type) in texts(activity))
            assertEquals(listOf("${type.name}.test"), entries(activity))
        }
        // Without its "type" extra the activity cannot start.
        assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(DataListActivity::class.java).setup() }
    }

    @Test
    fun addDeleteAndClearEntries() {
        val activity = open(WhiteListType.travel)
        click(activity, "Add")
        // The padding is trimmed: the entry is stored as "a.test".
        answer(" a.test ", DialogInterface.BUTTON_POSITIVE)
        click(activity, "Add")
        answer("b.test", DialogInterface.BUTTON_POSITIVE)
        // Cancel, or OK on an empty field or an entry already listed, adds nothing.
        click(activity, "Add")
        answer("c.test", DialogInterface.BUTTON_NEGATIVE)
        click(activity, "Add")
        // A field holding only a space counts as empty once trimmed.
        answer(" ", DialogInterface.BUTTON_POSITIVE)
        click(activity, "Add")
        // A duplicate of an existing entry is rejected.
        answer("a.test", DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("a.test", "b.test"), entries(activity))
        // A fresh DialogHost reads the same stored list, so the additions were persisted and not
        // only shown.
        assertEquals(listOf("a.test", "b.test"), DialogHost(context, "travel").items())

        click(activity, "Delete a.test")
        assertEquals(listOf("b.test"), entries(activity))
        assertEquals(listOf("b.test"), DialogHost(context, "travel").items())

        // Seeds another type so the test can show that clearing touches only this screen's list.
        DialogHost(context, "feed").add("f.test")
        click(activity, "Clear list")
        assertEquals(emptyList<String>(), entries(activity))
        assertEquals(emptyList<String>(), DialogHost(context, "travel").items())
        // The other types' lists are left alone.
        assertEquals(listOf("f.test"), DialogHost(context, "feed").items())
    }
}
