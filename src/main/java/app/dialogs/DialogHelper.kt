/*
 * Builds this activity's dialogs: OK/Cancel dialogs, the bookmark-file picker, file renaming, and
 * suspending prompts. promptText and chooseItems turn a callback dialog into a coroutine that
 * resumes with the typed text or picked index, or with null on cancel. The setting editors at the
 * end build on these two and write the answer into the setting's preference. Preferences are
 * resolved through Koin on first use.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.ScrollViewHolder
import app.data.BookmarkRowView
import app.listeners.DismissingClickListener
import app.state.EditorSubmitAction
import app.translate.DialogHost
import app.util.AppPreferences
import app.uri.UriInfo
import app.util.StringUtils
import com.ixnora.home.activity.BrowserActivity
import kotlin.coroutines.resume
import kotlin.reflect.KMutableProperty0
import settings.EnumSetting
import settings.IndexedSetting
import settings.Setting
import settings.StringSetting
import settings.TextSetting
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DialogHelper(val activity: Activity) : KoinComponent {
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Resolved lazily from Koin, so the container must be running before any dialog reads a
     * setting.
     */
    val settings: AppPreferences by lazy { get<AppPreferences>() }
    val context: Context get() = activity

    fun showDialog(
        title: String? = null,
        messageRes: Int? = null,
        message: String? = null,
        view: View? = null,
        okAction: () -> kotlin.Unit,
        cancelAction: (() -> kotlin.Unit)? = null,
        centered: Boolean = false,
        showCancel: Boolean = true
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity, 2131952397)
        builder.setPositiveButton(android.R.string.ok, DialogButtonListener(2, okAction))
        if (title != null) builder.setTitle(title)
        if (view != null) builder.setView(view)
        if (messageRes != null) builder.setMessage(messageRes)
        // When both messageRes and message are given, message wins because it is set last.
        if (message != null) builder.setMessage(message)
        // Cancel uses kind 3, so a null cancelAction only closes the dialog.
        if (showCancel) builder.setNegativeButton(android.R.string.cancel, DialogButtonListener(3, cancelAction))

        val dialog = builder.create()
        // Dialogs sit at the bottom of the screen unless the user's setting or the caller asks for
        // the centre.
        dialog.window?.setGravity(if (!settings.centerDialogs() && !centered) Gravity.BOTTOM else Gravity.CENTER)
        dialog.window?.setBackgroundDrawableResource(2131165307)

        dialog.show()
        return dialog
    }

    /** Asks for one entry under the title [titleRes] and adds it to [host]; Cancel or no text adds nothing. */
    suspend fun showDialog(titleRes: Int, host: DialogHost) {
        // e.g. "  news " adds "news", while "   " adds nothing.
        promptText(titleRes, 0, "")?.trim()?.takeIf { it.isNotEmpty() }?.let { host.add(it) }
    }

    fun showConfirm(createFileAction: () -> kotlin.Unit, openFileAction: () -> kotlin.Unit) {
        // The positive button creates a file and the negative button opens one; both use kinds
        // that reject a null action.
        AlertDialog.Builder(activity, 2131952397).setPositiveButton(2131886140, DialogButtonListener(0, createFileAction)).setTitle(activity.getString(2131886229)).setMessage(activity.getString(2131886228)).setNegativeButton(2131886141, DialogButtonListener(1, openFileAction)).create().show()
    }

    /** The "Bookmark file" dialog (CallbackDispatcher kind 4): create a file, or open one (any, or a saved one, imported by the browser). */
    fun showBookmarkFileDialog(createFileAction: () -> kotlin.Unit, openFileAction: () -> kotlin.Unit) {
        // The plain open action is replaced by the file list; openFileAction runs only when the
        // list hands back a null Uri.
        showConfirm(createFileAction) {
            showBookmarkList(true, null) { uri -> if (uri == null) openFileAction() else (activity as BrowserActivity).importBookmarks(uri) }
        }
    }

    fun showBookmarkList(showOpenOption: Boolean, createAction: (() -> kotlin.Unit)?, onOpenFile: (Uri?) -> kotlin.Unit) {
        val view = inflater.inflate(2131492931, null, false)
        val compat = view.findViewById<LinearLayoutCompat>(2131296506)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296506))
        val scrollView = view as ScrollView
        val holder = ScrollViewHolder(scrollView, compat)
        val builder = AlertDialog.Builder(activity, 2131952397)
        builder.setView(scrollView)
        val dialog = builder.create()
        dialog.show()
        // Rows stack in this order: the open row, the create row, then the saved files.
        if (showOpenOption) {
            val row = BookmarkRowView.inflate(inflater)
            (row.icon as ImageView).visibility = View.GONE
            (row.label as TextView).setText(2131886519)
            val root = row.root as LinearLayoutCompat
            root.setOnClickListener(DismissingClickListener(onOpenFile, 6, dialog))
            compat.addView(root)
        }
        if (createAction != null) {
            val row = BookmarkRowView.inflate(inflater)
            (row.icon as ImageView).visibility = View.GONE
            (row.label as TextView).setText(2131886533)
            val root = row.root as LinearLayoutCompat
            root.setOnClickListener(DismissingClickListener(createAction, 7, dialog))
            compat.addView(root)
        }
        // Saved files are listed in reverse of their stored order.
        for (the in settings.savedFiles().reversed()) {
            val row = BookmarkRowView.inflate(inflater)
            val uri = Uri.parse(the.uri)
            val info = UriInfo(6, false)
            info.context = activity
            info.uri = uri
            // e.g. 3,145,728 bytes gives 3072 KB and 3.0 MB, shown as "3.0MB"; exactly 1,048,576
            // bytes gives 1.0 MB, which is not above 1, so it shows "1024KB".
            val kb = info.size() / 1024
            val mb = kb / 1024.0f
            val size = if (mb > 1.0f) String.format("%.1fMB", mb) else "${kb}KB"
            val label = row.label as TextView
            label.text = "${the.name} ($size)"
            // Tapping the name opens the file and closes the dialog. Tapping the icon drops the
            // entry from the saved files and its row from the list.
            label.setOnClickListener(FileClickListener(onOpenFile, the, dialog, 1))
            (row.icon as ImageView).setOnClickListener(RemoveRowClickListener(this, the, holder, row))
            (holder.container as LinearLayoutCompat).addView(row.root as LinearLayoutCompat)
        }
    }

    fun showRenameFile(current: String, rebuild: (String, String) -> kotlin.Unit) {
        val view = inflater.inflate(2131492928, null, false)
        // missingId follows whichever input was looked up last, so the exception at the end names
        // the one that was absent.
        var missingId = 2131296452
        val nameInput = view.findViewById<EditText>(2131296452)
        if (nameInput != null) {
            missingId = 2131296453
            val extInput = view.findViewById<EditText>(2131296453)
            if (extInput != null) {
                val root = view as LinearLayout
                nameInput.setHint(2131886231)
                nameInput.setText(StringUtils.baseName(current))
                val fileName = URLUtil.guessFileName(current, null, null)!!
                // The extension keeps its dot, e.g. "page.html" gives ".html".
                val ext = fileName.substring(fileName.lastIndexOf("."))
                // An extension longer than 8 characters, dot included, leaves the field empty but
                // is still passed to EditorSubmitAction.
                if (ext.length <= 8) extInput.setText(ext)
                showDialog(
                    title = activity.getString(2131886386),
                    view = root,
                    okAction = EditorSubmitAction(nameInput, extInput, ext, this, rebuild, current),
                    cancelAction = RestartAction(this, 1)
                )
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    suspend fun chooseItems(titleRes: Int, items: List<Int>, default: Int): Any? {
        // Labels are read from string resources in the same order as items, so the returned index
        // matches a position in items; null means cancelled.
        return ChoiceDialog(activity, titleRes, items.mapTo(ArrayList<String>(items.size)) { activity.resources.getString(it) }, default).chooseSingle()
    }

    suspend fun promptText(promptRes: Int, hint: Int, current: Any?): String? {
        val ctx = activity
        val title = ctx.getString(promptRes)
        // A hint of 0 means the dialog has no message.
        val message = if (hint == 0) "" else ctx.getString(hint)
        val text = current.toString()
        return suspendCoroutine { cont ->
            val input = EditText(ctx)
            input.setText(text)
            // Uses the platform AlertDialog here, unlike the AppCompat builders elsewhere in this
            // class.
            val builder = android.app.AlertDialog.Builder(ctx, 2131952397)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { _, _ -> cont.resume(input.text.toString()) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> cont.resume(null) }
                // Back or a tap outside answers null as well
                .setOnCancelListener { cont.resume(null) }
            builder.show()
        }
    }

    // The edit dialogs of the settings pages (SettingsUiKt): each saves the choice to the setting's
    // preference and returns it; a cancelled dialog keeps the current value.

    @Suppress("UNCHECKED_CAST")
    suspend fun chooseOption(setting: EnumSetting): Int {
        val current = setting.preference.get()
        // A cancel returns the current ordinal and writes nothing.
        val picked = chooseItems(setting.titleRes, setting.labels, current.ordinal) as Int? ?: return current.ordinal
        (setting.preference as KMutableProperty0<Any>).set(current.declaringJavaClass.enumConstants[picked])
        return picked
    }

    suspend fun inputText(setting: Setting, current: String): String {
        val text = promptText(setting.titleRes, 0, current) ?: return current
        // Only StringSetting and TextSetting are saved; any other Setting gets the text back and
        // nothing is written.
        when (setting) {
            is StringSetting -> setting.preference.set(text)
            is TextSetting -> setting.preference.set(text)
        }
        return text
    }

    suspend fun chooseIndex(setting: IndexedSetting, current: Int): Int {
        val picked = chooseItems(setting.titleRes, setting.labels, current) as Int? ?: return current
        // The index is stored as a decimal string, e.g. 3 becomes "3".
        setting.preference.set(picked.toString())
        return picked
    }
}
