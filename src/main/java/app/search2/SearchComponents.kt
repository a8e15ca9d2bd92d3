/*
 * Builds the Compose pieces of a search overlay and a bookmark popup, plus a few stateless
 * helpers. SearchBarContent stacks a text row and a record list, and isEnabled decides whether the
 * row goes above or below the list. The row's text field and buttons share the caller's
 * MutableState<TextFieldValue>: they write it directly and report plain strings through callbacks.
 * SearchTextField hides the built-in cursor and draws its own from the latest text layout and
 * scroll offset. BookmarkRow and ConfirmDialog turn clicks into calls on BookmarkActions or on
 * lambdas the caller passes in.
 */
package app.search2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.launch
import app.bookmark.BookmarkActions
import app.util.Bookmark
import app.util.ImageCache as SearchQuery
import androidx.core.app.NotificationManagerCompat
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

object SearchComponents {

    @JvmStatic
    @Composable
    fun SearchBarContent(
        focusRequester: FocusRequester,
        query: SearchQuery?,
        isEnabled: Boolean,
        isActive: Boolean,
        text: MutableState<TextFieldValue>,
        recordList: MutableState<List<SearchRecord>>,
        pasteEnabled: Boolean,
        onTextSubmit: (String) -> Unit,
        onTextChange: (String) -> Unit,
        onPasteClick: () -> Unit,
        closeAction: () -> Unit,
        onRecordClick: (SearchRecord) -> Unit
    ) {
        // remember has no key, so the requester from the first composition is kept and a different
        // focusRequester passed on a later recomposition is ignored.
        val requester = remember { focusRequester }
        // The clickable background makes a tap on the column's own area close the bar. Children
        // with their own clickables, such as the icon buttons, handle their own taps.
        Column(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .clickable { closeAction() },
            verticalArrangement = if (isEnabled) Arrangement.Bottom else Arrangement.Top
        ) {
            // The text row sits above the list, or below it when the bar is enabled.
            if (!isEnabled) {
                SearchTextRow(requester, text, onTextSubmit, onTextChange, pasteEnabled, onPasteClick, closeAction)
            }
            HorizontalLine()
            // weight with fill = false lets the list use the space left over without being
            // stretched past its content. The trailing empty lambda means that callback does
            // nothing here.
            SearchRecordList(
                Modifier
                    .weight(1f, fill = false)
                    .background(MaterialTheme.colors.background, RectangleShape),
                recordList.value,
                isEnabled,
                isActive,
                query,
                onRecordClick,
                {}
            )
            HorizontalLine()
            if (isEnabled) {
                // With Arrangement.Bottom, placing the row last keeps the input pinned to the
                // bottom edge, under the list.
                SearchTextRow(requester, text, onTextSubmit, onTextChange, pasteEnabled, onPasteClick, closeAction)
            }
        }
    }

    @Composable
    private fun SearchTextRow(
        focusRequester: FocusRequester,
        text: MutableState<TextFieldValue>,
        onTextSubmit: (String) -> Unit,
        onTextChange: (String) -> Unit,
        pasteEnabled: Boolean,
        onPasteClick: () -> Unit,
        closeAction: () -> Unit
    ) {
        // The fixed 50dp height bounds the fillMaxHeight icon buttons and the text field's cursor
        // canvas.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.background, RectangleShape),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field whatever width the icon buttons leave, so the buttons
            // stay at the end of the row.
            SearchTextField(Modifier.weight(1f), focusRequester, text, onTextSubmit, onTextChange)

            // Writing state.value directly bypasses BasicTextField's onValueChange, so
            // onTextChange("") is called by hand to keep the caller in step with the cleared text.
            IconButton(
                com.ixnora.home.R.drawable.ic_search_clear
            ) { text.value = TextFieldValue(""); onTextChange("") }

            // The paste button only exists when pasteEnabled; the clear and close buttons are
            // always shown.
            if (pasteEnabled) {
                IconButton(
                    com.ixnora.home.R.drawable.mtrl_ic_cancel,
                    onPasteClick
                )
            }

            IconButton(
                com.ixnora.home.R.drawable.ic_search_close,
                closeAction
            )
        }
    }

    @Composable
    fun BookmarkRow(
        bookmark: Bookmark,
        isEditing: Boolean,
        actions: BookmarkActions?
    ) {
        // isDirectory decides both the column width and which menu items appear below.
        val isFolder = bookmark.isDirectory
        Column(
            modifier = Modifier.fillMaxWidth().width(if (isFolder) 200.dp else 320.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is cut to one line with an ellipsis, so long titles cannot push the menu
            // row down.
            Text(
                text = bookmark.title,
                modifier = Modifier.padding(4.dp),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            HorizontalLine()
            // The row scrolls horizontally, so menu items wider than the column can still be
            // reached.
            Row(modifier = Modifier.padding(2.dp).horizontalScroll(rememberScrollState())) {
                // Folders only offer editing and deleting.
                if (!isFolder) {
                    // actions is nullable, so each of these clicks does nothing when no
                    // BookmarkActions is given.
                    BookmarkMenuItem(com.ixnora.home.R.string.search_open_new_tab, true, Icons.Filled.Add, onClick = { actions?.openInNewTab() })
                    BookmarkMenuItem(com.ixnora.home.R.string.search_open_background, true, Icons.Filled.AddCircle, onClick = { actions?.openInBackground() })
                    BookmarkMenuItem(com.ixnora.home.R.string.search_share, true, Icons.Filled.Share, onClick = { actions?.share() })
                }
                // Edit is offered only while editing; delete is shown for both folders and plain
                // bookmarks.
                if (isEditing) {
                    BookmarkMenuItem(2131886386, true, Icons.Outlined.Edit, onClick = { actions?.edit() })
                }
                BookmarkMenuItem(2131886383, true, Icons.Outlined.Delete, onClick = { actions?.delete() })
            }
        }
    }

    /**
     * Puts the raw IEEE bits of value in both the high and the low 32 bits of the result. For
     * 1.0f, whose raw bits are 0x3F800000, this gives 0x3F8000003F800000. The mask on the low half
     * stops sign extension from the Int-to-Long conversion from overwriting the high half.
     */
    fun packFloats(value: Float): Long {
        return (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
    }

    /**
     * message is a string resource id and is used as the label of the confirming button.
     */
    @Composable
    fun ConfirmDialog(
        message: Int,
        dismissAction: () -> Unit,
        okAction: () -> Unit
    ) {
        Row(
            modifier = Modifier.padding(2.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = dismissAction, modifier = Modifier.fillMaxHeight()) {
                Text(text = stringResource(android.R.string.cancel))
            }
            VerticalLine()
            // The confirm click runs okAction first and then dismissAction, so the dialog closes
            // only after the action has run. Cancel only dismisses.
            TextButton(
                onClick = {
                    okAction()
                    dismissAction()
                },
                modifier = Modifier.fillMaxHeight()
            ) {
                Text(text = stringResource(message))
            }
        }
    }

    @Composable
    fun IconButton(
        iconRes: Int,
        onClick: () -> Unit
    ) {
        // clickable comes before padding, so the whole 40dp-wide, full-height area takes taps
        // while the 8dp padding only shrinks the drawn icon. contentDescription is null, so
        // accessibility services get no label for the icon.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight()
                .width(40.dp)
                .clickable { onClick() }
                .padding(8.dp),
            tint = MaterialTheme.colors.onSurface
        )
    }

    @Composable
    fun SearchTextField(
        modifier: Modifier,
        focusRequester: FocusRequester,
        state: MutableState<TextFieldValue>,
        onValueSubmit: (String) -> Unit,
        onValueChange: (String) -> Unit
    ) {
        // The scroll state is remembered here rather than created per frame, because both
        // horizontalScroll and the cursor canvas read its value.
        val scrollState = remember { ScrollState(0) }
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // Holds the last TextLayoutResult from onTextLayout. It stays null until the first layout,
        // and the custom cursor is skipped while it is null.
        val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
        val isFocused = remember { mutableStateOf(false) }
        val textColor = MaterialTheme.colors.onSurface
        Box(modifier = modifier.padding(start = 5.dp)) {
            BasicTextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                    onValueChange(it.text)
                },
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .horizontalScroll(scrollState)
                    .onKeyEvent {
                        // Enter on key-down submits the current text and consumes the event.
                        // Returning false for every other key lets normal typing reach the field.
                        if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) {
                            onValueSubmit(state.value.text)
                            true
                        } else {
                            false
                        }
                    }
                    .onFocusChanged { focusState ->
                        isFocused.value = focusState.isFocused
                        if (focusState.isFocused) {
                            // On gaining focus the whole text is selected, and the field scrolls
                            // to its end so the tail of a long query is visible.
                            state.value = state.value.copy(selection = TextRange(0, state.value.text.length))
                            scope.launch { scrollState.scrollTo(scrollState.maxValue) }
                        }
                    },
                textStyle = TextStyle.Default.copy(color = MaterialTheme.colors.onSurface),
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onValueSubmit(state.value.text) }),
                singleLine = true,
                onTextLayout = { layoutResult.value = it },
                cursorBrush = SolidColor(Color.Transparent)
            )

            // The built-in cursor is hidden; a cursor line is drawn over the field while it has focus.
            if (isFocused.value && layoutResult.value != null) {
                // Length is taken from the laid-out text rather than from state, because the two
                // can differ for a frame. Coercing the selection to it keeps getCursorRect within
                // the layout's range.
                val length = layoutResult.value!!.layoutInput.text.text.length
                val offset = state.value.selection.start.coerceIn(0, length)
                // With no text there is no glyph to measure, so a full-height line is drawn at x =
                // 0.
                if (offset == 0 && length == 0) {
                    Canvas(modifier = Modifier.matchParentSize()) {
                        drawLine(
                            color = textColor,
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                            strokeWidth = with(density) { 1.dp.toPx() }
                        )
                    }
                } else if (offset <= length) {
                    val cursorRect = layoutResult.value!!.getCursorRect(offset)
                    Canvas(modifier = Modifier.matchParentSize()) {
                        // The cursor rect is in unscrolled text coordinates, so the scroll offset
                        // is subtracted. For example, a cursor at 300px with the field scrolled by
                        // 120px is drawn at x = 180.
                        val x = cursorRect.left - scrollState.value
                        drawLine(
                            color = textColor,
                            start = Offset(x, cursorRect.top),
                            end = Offset(x, cursorRect.bottom),
                            strokeWidth = with(density) { 1.dp.toPx() }
                        )
                    }
                }
            }

            // The hint is drawn in the same Box over the empty field and disappears as soon as any
            // character is entered.
            if (state.value.text.isEmpty()) {
                Text(
                    text = stringResource(2131886355),
                    color = MaterialTheme.colors.onSurface
                )
            }
        }
    }

    /**
     * Scans left to right and stops at the first character that is non-ASCII (code ≥ 128) or a
     * letter. For example, "12-3" gives false, "12a" gives true and "é" gives true. An empty
     * string gives false.
     */
    fun hasNonAsciiOrLetter(s: String): Boolean {
        var found = false
        for (index in 0 until s.length) {
            val ch = s[index]
            if (ch.code >= 128 || Character.isLetter(ch)) {
                found = true
                break
            }
        }
        return found
    }

    /**
     * Returns a PackageManager PERMISSION_GRANTED or PERMISSION_DENIED code. A null permission
     * throws NullPointerException instead of reaching the platform check.
     */
    fun checkSelfPermission(context: Context, permission: String?): Int {
        if (permission == null) {
            throw NullPointerException("permission must be non-null")
        }
        // Before API 33 the notification permission follows the notification setting.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Any other permission is checked against this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
    }

    /**
     * Maps the stored int to a scale type. 4 and any value not listed, including negatives, fall
     * back to CENTER.
     */
    fun scaleTypeOf(value: Int): ImageView.ScaleType {
        return when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    /**
     * The receiver is not used; the lookup always goes through GlobalContext.getOrNull(), which
     * returns null until the Koin application is set.
     */
    fun KoinComponent.getKoin(): Koin {
        // This throws until GlobalContext's Koin is set.
        return GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    }

    /**
     * Applies the color as the drawable's tint through Drawable.setTint.
     */
    fun setTint(drawable: Drawable, tint: Int) {
        drawable.setTint(tint)
    }
}
