/*
 * Tests DialogHelper on a Robolectric AppCompatActivity: confirm and OK/Cancel dialogs, the file
 * rename dialog, the saved-files list, and suspending prompts for text and for a list choice.
 * Dialogs are taken as the latest one shown. After a button click the main looper is idled so that
 * dismissal and callbacks run before the assertions. The suspending helpers start in Unconfined
 * async blocks, run until they wait on the open dialog, and getCompleted reads their answer after
 * the click.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.files.LinkItem
import com.ixnora.home.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    /**
     * The controller is kept so a test can check whether the activity was replaced.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity: Activity = controller.get()
    private val helper = DialogHelper(activity)

    private fun shown() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(dialog: AlertDialog, which: Int) {
        // Idling after the click runs listeners posted to the looper before the test checks the
        // result.
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmAndOkCancelRunTheChosenAction() {
        val ran = mutableListOf<String>()
        // The first action belongs to the positive button and the second to the negative one, as
        // the recorded order "create", "open" shows.
        helper.showConfirm({ ran += "create" }, { ran += "open" })
        click(shown(), DialogInterface.BUTTON_POSITIVE)
        helper.showConfirm({ ran += "create" }, { ran += "open" })
        click(shown(), DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("create", "open"), ran)

        // Bottom by default, centred when asked; a null cancel action just closes the dialog.
        val dialog = helper.showDialog(title = "T", message = "M", okAction = { ran += "ok" })
        // Without centered, the window sits at the bottom.
        assertEquals(Gravity.BOTTOM, dialog.window!!.attributes.gravity)
        click(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        // Takes the message as a string resource instead of as text.
        val centered = helper.showDialog(messageRes = R.string.rename_title, okAction = { ran += "ok" }, centered = true)
        assertEquals(Gravity.CENTER, centered.window!!.attributes.gravity)
        click(centered, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("create", "open", "ok"), ran)
    }

    @Test
    fun renameBuildsTheNewNameOrToastsOnAnEmptyField() {
        val renamed = mutableListOf<Pair<String, String>>()
        val url = "https://example.com/docs/report.pdf"
        helper.showRenameFile(url) { old, new -> renamed += old to new }
        var dialog = shown()
        val name = dialog.findViewById<EditText>(R.id.rename_name)!!
        // From report.pdf the name field gets the base name, and the next line checks that the
        // extension field gets ".pdf".
        assertEquals("report", name.text.toString())
        assertEquals(".pdf", dialog.findViewById<EditText>(R.id.rename_ext)!!.text.toString())
        name.setText(" summary ")
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        // Spaces around the typed name are trimmed, the extension is added back, and the callback
        // receives the original url first.
        assertEquals(listOf(url to "summary.pdf"), renamed)

        // An extension over 8 characters is left out, and OK with an empty field only toasts.
        helper.showRenameFile("https://example.com/page.longextension") { old, new -> renamed += old to new }
        dialog = shown()
        // "longextension" is longer than eight characters, so the extension field stays empty.
        assertEquals("", dialog.findViewById<EditText>(R.id.rename_ext)!!.text.toString())
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        // Still one rename, because the empty name field never reached the callback.
        assertEquals(1, renamed.size)
        assertEquals(activity.getString(R.string.invalid_file_name), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun renameCancelRestartsTheActivity() {
        helper.showRenameFile("https://example.com/report.pdf") { _, _ -> }
        click(shown(), DialogInterface.BUTTON_NEGATIVE)
        // Cancel here recreates the activity, so the controller now holds a new instance.
        assertNotSame(activity, controller.get())
    }

    @Test
    fun savedFilesListOpensAndRemovesFiles() {
        // 2,621,440 bytes is 2.5 × 1,048,576 and shows as "2.5MB", while the small file's
        // 1,048,576 bytes show as "1024KB".
        val big = File.createTempFile("big", ".pdf").apply { writeBytes(ByteArray(2_621_440)) }
        val small = File.createTempFile("small", ".txt").apply { writeBytes(ByteArray(1_048_576)) }
        val first = LinkItem(Uri.fromFile(big).toString(), "a.pdf")
        val second = LinkItem(Uri.fromFile(small).toString(), "b.txt")
        helper.settings.saveFiles(listOf(first, second))
        val opened = mutableListOf<Uri?>()
        var created = 0

        helper.showBookmarkList(true, { created++ }) { opened += it }
        var list = shown().findViewById<LinearLayoutCompat>(R.id.saved_files_list)!!
        val labels = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.row_label)!!.text.toString() }
        // The two fixed rows come first, then the saved files in reverse of their saved order,
        // with b.txt before a.pdf.
        assertEquals(listOf("Open a file…", "Create a new file", "b.txt (1024KB)", "a.pdf (2.5MB)"), labels)
        // The open row passes null; a file row passes its uri. Each closes the dialog.
        list.getChildAt(0).performClick()
        assertFalse(shown().isShowing)
        // With false and no create action, neither fixed row appears, so the list starts at b.txt
        // and row 1 is a.pdf.
        helper.showBookmarkList(false, null) { opened += it }
        list = shown().findViewById(R.id.saved_files_list)!!
        list.getChildAt(1).findViewById<TextView>(R.id.row_label)!!.performClick()
        assertEquals(listOf(null, Uri.parse(first.uri)), opened)
        assertFalse(shown().isShowing)

        helper.showBookmarkList(false, { created++ }) { opened += it }
        list = shown().findViewById(R.id.saved_files_list)!!
        // The row's icon removes the file instead of opening it; here the create row comes first,
        // so row 1 is b.txt.
        list.getChildAt(1).findViewById<ImageView>(R.id.row_icon)!!.performClick()
        assertEquals(listOf(first), helper.settings.savedFiles())
        // The removed row leaves the list at once, which leaves the create row and a.pdf.
        assertEquals(2, list.childCount)
        list.getChildAt(0).performClick()
        assertEquals(1, created)
    }

    @Test
    fun promptTextReturnsTheTypedTextOrNullOnCancel() {
        // Unconfined runs the block on this thread until promptText waits on the shown dialog, so
        // the dialog already exists on the next line.
        val typed = CoroutineScope(Dispatchers.Unconfined).async { helper.promptText(R.string.new_folder_title, R.string.new_folder_hint, "old") }
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        val input = shadowOf(dialog).view as EditText
        assertEquals("old", input.text.toString())
        // The hint resource appears as the dialog's message, and the third argument fills the
        // field in advance.
        assertEquals(activity.getString(R.string.new_folder_hint), shadowOf(dialog).message)
        input.setText("Work")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Work", typed.getCompleted())

        val cancelled = CoroutineScope(Dispatchers.Unconfined).async { helper.promptText(R.string.new_folder_title, 0, "") }
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cancelled.getCompleted())

        // Back answers null as well (the caller waited for ever)
        val backed = CoroutineScope(Dispatchers.Unconfined).async { helper.promptText(R.string.new_folder_title, 0, "") }
        // cancel() is what Back does to a dialog.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(backed.getCompleted())
    }

    @Test
    fun chooseItemsReturnsTheTappedIndex() {
        val chosen = CoroutineScope(Dispatchers.Unconfined).async {
            // Items are given as string resources and are listed by their text.
            helper.chooseItems(R.string.rename_title, listOf(R.string.file_create, R.string.file_open), 0)
        }
        val dialog = shown()
        val list = dialog.listView
        assertEquals("Open", list.adapter.getItem(1).toString())
        // Position 1 is "Open", so the answer is index 1 and the dialog closes.
        list.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chosen.getCompleted())
        assertFalse(dialog.isShowing)
    }
}
