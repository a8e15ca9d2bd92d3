/*
 * Collects helpers that rebuild Room's TableInfo foreign-key and index descriptions from SQLite
 * cursors, resolve Material integer and motion-easing theme attributes, start a coroutine against
 * an explicit completion, and check serialization formats, together with the Compose pieces of a
 * settings screen. SettingsList picks one or two columns and sends each Setting, by its type, to
 * an item composable. Every item composable draws through SettingItem; switches write to the
 * setting's preference directly, and the other items suspend on the dialog helper and show
 * whatever it returns. SettingsGroupList builds its tiles from SettingCard and reports each tap by
 * the tile's title resource id. The file-level annotations suppress visibility errors and opt into
 * internal coroutine API, so library-internal members such as resumeCancellableWith and
 * toStringAsFixed can be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.settings.ui

import android.animation.TimeInterpolator
import android.content.Context
import android.database.Cursor
import android.graphics.Path
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.EditText
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialogs.DialogHelper as DialogManager
import display.ScreenInfo
import kotlinx.coroutines.launch
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import settings.EnumSetting
import settings.IndexedSetting
import settings.Setting
import settings.StringSetting
import settings.SwitchSetting
import settings.TextSetting
import viewer.ImageContent
import viewer.ImageSource
import viewer.ImageState
import viewer.LoadedImage
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.core.graphics.PathParser
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.material.resources.MaterialAttributes
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import java.util.TreeMap
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Reads every remaining row of a foreign-key listing cursor into ForeignKeyWithSequence entries
 * and returns them in that type's natural order. The cursor is only advanced and never closed, so
 * closing it stays with the caller.
 */
fun readForeignKeys(cursor: Cursor): List<TableInfo.ForeignKeyWithSequence> {
    val idIndex = cursor.getColumnIndex("id")
    val seqIndex = cursor.getColumnIndex("seq")
    val fromIndex = cursor.getColumnIndex("from")
    val toIndex = cursor.getColumnIndex("to")
    val list = ArrayList<TableInfo.ForeignKeyWithSequence>()
    while (cursor.moveToNext()) {
        val id = cursor.getInt(idIndex)
        val seq = cursor.getInt(seqIndex)
        val from: String = cursor.getString(fromIndex)
        val to: String = cursor.getString(toIndex)
        list.add(TableInfo.ForeignKeyWithSequence(id, seq, from, to))
    }
    // Rows can arrive in any order; sorting gives callers a stable list regardless of how SQLite
    // returned them.
    return list.sorted()
}

fun queryIndexInfo(db: SupportSQLiteDatabase, indexName: String, unique: Boolean): TableInfo.Index? {
    val cursor = db.query("PRAGMA index_xinfo(`$indexName`)")
    // use closes the cursor on every exit path, including the early null return and any exception.
    cursor.use {
        val seqnoIndex = it.getColumnIndex("seqno")
        val cidIndex = it.getColumnIndex("cid")
        val nameIndex = it.getColumnIndex("name")
        val descIndex = it.getColumnIndex("desc")
        // getColumnIndex gives -1 for a missing column; reading with -1 would fail, so the whole
        // lookup gives up instead.
        if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            return null
        }
        // Both maps are keyed by seqno, so their values come out in the index's column order
        // whatever the row order was.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (it.moveToNext()) {
            val cid = it.getInt(cidIndex)
            // Rows with a negative cid do not name a table column, so they are skipped. For
            // example, rows (seqno 1, cid 3, "b", desc 1), (seqno 0, cid 2, "a", desc 0) and
            // (seqno 2, cid -1) produce columns [a, b] and orders [ASC, DESC].
            if (cid >= 0) {
                val seqno = it.getInt(seqnoIndex)
                val columnName: String = it.getString(nameIndex)
                val order = if (it.getInt(descIndex) > 0) "DESC" else "ASC"
                columnsMap[seqno] = columnName
                ordersMap[seqno] = order
            }
        }
        // columnsMap and ordersMap were filled with the same keys, so their value lists line up
        // entry for entry.
        return TableInfo.Index(indexName, unique, columnsMap.values.toList(), ordersMap.values.toList())
    }
}

/**
 * Returns the theme attribute's value only when it resolves to a decimal integer; an unresolved
 * attribute or any other type, hex integers included, yields fallback.
 */
fun resolveThemeInt(context: Context, attr: Int, fallback: Int): Int {
    val tv = MaterialAttributes.resolve(context, attr)
    if (tv != null && tv.type == TypedValue.TYPE_INT_DEC) {
        return tv.data
    }
    return fallback
}

/**
 * Turns a motion-easing theme attribute into an interpolator. Resolution order: unresolved gives
 * fallback, a non-string throws, a string in cubic-bezier(...) or path(...) form is parsed, and
 * any other string is loaded as an interpolator resource by its resource id.
 */
fun resolveMotionEasing(context: Context, attr: Int, fallback: Interpolator?): TimeInterpolator? {
    val tv = TypedValue()
    // resolveRefs is true, so a chain of attribute references is followed down to the final value.
    if (!context.theme.resolveAttribute(attr, tv, true)) {
        return fallback
    }
    if (tv.type != TypedValue.TYPE_STRING) {
        throw IllegalArgumentException(
            "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
        )
    }
    val easingStr = tv.string.toString()
    // A reference to an interpolator resource also resolves as a string, so any string that is not
    // in call form goes through AnimationUtils with the resource id.
    if (!isCallExpression(easingStr, "cubic-bezier") && !isCallExpression(easingStr, "path")) {
        return AnimationUtils.loadInterpolator(context, tv.resourceId)
    }
    val interpolator = when {
        isCallExpression(easingStr, "cubic-bezier") -> {
            // 13 is the length of "cubic-bezier(", and the last character is the closing
            // parenthesis, so "cubic-bezier(0.4,0,0.2,1)" leaves "0.4,0,0.2,1".
            val cubicBezierContent = easingStr.substring(13, easingStr.length - 1)
            // Same splitting as String.split: trailing empty parts are dropped
            val points = Pattern.compile(",").split(cubicBezierContent)
            // "0.4,0,0.2" splits into 3 parts and throws here; "0.4,0,0.2,1," still gives 4 parts
            // because the trailing empty part is dropped.
            if (points.size != 4) {
                throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${points.size}")
            }
            val x1 = parseControlPoint(0, points)
            val y1 = parseControlPoint(1, points)
            val x2 = parseControlPoint(2, points)
            val y2 = parseControlPoint(3, points)
            // The four values are the x1, y1, x2, y2 control points of a cubic curve from (0,0) to
            // (1,1).
            PathInterpolator(x1, y1, x2, y2)
        }
        isCallExpression(easingStr, "path") -> {
            // 5 is the length of "path(", so "path(M0,0 L1,1)" leaves the path data "M0,0 L1,1".
            val pathContent = easingStr.substring(5, easingStr.length - 1)
            val path = Path()
            val nodes = PathParser.createNodesFromPathData(pathContent)
            try {
                // Failures while building the path are rethrown with the path text added to the
                // message, keeping the original as the cause.
                PathParser.nodesToPath(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathContent", e)
            }
            PathInterpolator(path)
        }
        else -> {
            throw IllegalArgumentException("Invalid motion easing type: $easingStr")
        }
    }
    return interpolator
}

/**
 * Creates a coroutine from block with receiver as its receiver and completion as its continuation,
 * then starts it through the context's dispatcher in a cancellable way.
 */
fun <T> runSuspendBlock(block: suspend (AbstractCoroutine<T>) -> T, receiver: AbstractCoroutine<T>, completion: AbstractCoroutine<T>) {
    try {
        // createCoroutineUnintercepted builds the coroutine without starting it, intercepted wraps
        // it in the dispatcher from completion's context, and resuming with Unit runs the first
        // step.
        block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (t: Throwable) {
        // A failure while starting is reported to completion so it finishes with that error, and
        // it is still rethrown so the caller sees it synchronously.
        completion.resumeWith(Result.failure(t))
        throw t
    }
}

/**
 * Formats a corner radius packed into a Long, where the high 32 bits hold the x radius as float
 * bits and the low 32 bits hold the y radius.
 */
fun cornerRadiusToString(value: Long): String {
    // Shifting right by 32 moves the x bits down before they are narrowed to an Int and read as a
    // Float.
    val x = Float.fromBits((value shr 32).toInt())
    val y = Float.fromBits((value and 0xffffffffL).toInt())
    // Equal radii print in the short circular form. For example, x = y = 4f packs as
    // 0x4080000040800000 and prints CornerRadius.circular(4.0); x = 4f, y = 2f prints
    // CornerRadius.elliptical(4.0, 2.0).
    return if (x == y) {
        "CornerRadius.circular(${x.toStringAsFixed(1)})"
    } else {
        "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
    }
}

/**
 * Dialog-style form with two text fields, whose current texts are passed in field order to
 * onConfirm; onDismiss gets nothing.
 */
@Composable
fun SettingsTextPair(
    onConfirm: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Both fields start empty, and remember keeps typed text across recompositions for as long as
    // this form stays in composition.
    var firstValue by remember { mutableStateOf("") }
    var secondValue by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131886130),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.primary)
        )
        OutlinedTextField(
            value = firstValue,
            onValueChange = { firstValue = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle.Default.copy(color = MaterialTheme.colorScheme.primary)
        )
        OutlinedTextField(
            value = secondValue,
            onValueChange = { secondValue = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle.Default.copy(color = MaterialTheme.colorScheme.primary)
        )
        Row {
            TextButton(
                onClick = { onDismiss() },
                modifier = Modifier.padding(8.dp)
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
            // The confirm button sends whatever the fields hold at tap time, empty strings
            // included; the form does no validation.
            TextButton(
                onClick = { onConfirm(firstValue, secondValue) },
                modifier = Modifier.padding(8.dp)
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

/**
 * Settings row for a boolean preference, with a Switch drawn over the end of the row.
 */
@Composable
fun SwitchSettingItem(
    setting: SwitchSetting,
    bordered: Boolean
) {
    // The preference is read once when the item enters composition, and from then on this local
    // state drives both the Switch and the highlighted border.
    var checked by remember { mutableStateOf(setting.preference.get()) }
    // Box stacks the Switch on top of SettingItem; SettingItem pads SwitchSetting rows by 55dp at
    // the end so the title does not run under the Switch.
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // Tapping anywhere on the row flips the value and writes it to the preference at once, the
        // same as tapping the Switch itself.
        SettingItem(
            setting = setting,
            highlighted = checked,
            bordered = bordered,
            onClick = {
                checked = !checked
                setting.preference.set(checked)
            }
        )
        val color = MaterialTheme.colorScheme.primary
        // Both thumb states use the primary color and both tracks are transparent, so only the
        // thumb position shows the state.
        Switch(
            checked = checked,
            onCheckedChange = {
                checked = it
                setting.preference.set(it)
            },
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 3.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = color,
                uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                checkedTrackColor = Color.Transparent,
                uncheckedTrackColor = Color.Transparent
            )
        )
    }
}

/**
 * Shows the loaded bitmap of imageState, and shows nothing while the result is anything other than
 * a LoadedImage.
 */
@Composable
fun ObservedPanel(
    imageState: ImageState,
    onTap: () -> Unit,
    modifier: Modifier?,
    options: ContentScale
) {
    val result = imageState.result.value
    if (result !is LoadedImage) {
        return
    }
    // Keyed on result, so the ImageBitmap wrapper is rebuilt only when a different result object
    // arrives, not on every recomposition.
    val source = remember(result) { ImageSource(result.bitmap.asImageBitmap()) }
    ImageContent(source, onTap, Modifier, options)
}

/**
 * Overlays the loaded image on top of content and, when gesturesEnabled is true, routes pointer
 * input to imageState's gesture handling.
 */
@Composable
fun ToggleableFrame(
    imageState: ImageState,
    onTap: () -> Unit,
    options: ContentScale,
    modifier: Modifier?,
    gesturesEnabled: Boolean,
    content: @Composable () -> Unit
) {
    val effectiveModifier = if (gesturesEnabled) {
        // The key is Unit, so the gesture coroutine starts once and is not restarted on
        // recomposition; it keeps the imageState captured when it started.
        Modifier.pointerInput(Unit) { imageState.detectGestures(this) }
    } else {
        Modifier
    }
    // propagateMinConstraints passes the Box's minimum size on to both children, so the image
    // panel is at least as large as the Box.
    Box(
        modifier = effectiveModifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
        // Drawn after content, so the image sits above it.
        ObservedPanel(imageState, onTap, null, options)
    }
}

/**
 * Draws a section break: a minor one is a thin divider with an optional centered title, and a
 * major one is a title or, without a title, blank space.
 */
@Composable
fun SectionHeader(
    titleResId: Int,
    isMajor: Boolean
) {
    // A minor header is only 6dp tall, so its title is centered over the divider line instead of
    // being given its own row.
    if (!isMajor) {
        Box(modifier = Modifier.fillMaxWidth().height(6.dp)) {
            HorizontalDivider()
            // A title resource id of 0 means no title, since Android never assigns 0 to a
            // resource.
            if (titleResId != 0) {
                Text(
                    text = stringResource(titleResId),
                    modifier = Modifier.align(Alignment.Center).padding(5.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
    } else {
        if (titleResId != 0) {
            Text(
                text = stringResource(titleResId),
                modifier = Modifier.padding(5.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineSmall
            )
        } else {
            // Without a title, a 16dp empty box keeps the vertical gap a major header would have
            // given.
            Box(modifier = Modifier.fillMaxWidth().height(16.dp))
        }
    }
}

/**
 * Settings row for an enum preference, showing the current option's label after the title and
 * opening an option picker on tap.
 */
@Composable
fun EnumSettingItem(
    setting: EnumSetting,
    dialogManager: DialogManager,
    bordered: Boolean
) {
    val context = LocalContext.current
    // labels is indexed by the enum constant's ordinal, so the label list has to follow the
    // declaration order of the enum. remember has no key, so this text is computed only once.
    val subtitle = remember {
        mutableStateOf(context.getString(setting.labels[setting.preference.get().ordinal]))
    }
    // The scope is tied to this item's place in composition, so a pending dialog wait is cancelled
    // when the item leaves the screen.
    val scope = rememberCoroutineScope()
    SettingItem(
        setting = setting,
        suffix = ": " + subtitle.value,
        bordered = bordered,
        onClick = {
            scope.launch {
                // chooseOption suspends until the user picks, and the returned index selects the
                // new label shown in the suffix.
                val index = dialogManager.chooseOption(setting)
                subtitle.value = context.getString(setting.labels[index])
            }
        }
    )
}

@Composable
fun StringSettingItem(
    setting: StringSetting,
    dialogManager: DialogManager,
    bordered: Boolean
) {
    // Read from the preference on every recomposition, while subtitle keeps the first value until
    // a dialog result replaces it.
    val value = setting.preference.get()
    val subtitle = remember { mutableStateOf(value) }
    val scope = rememberCoroutineScope()
    SettingItem(
        setting = setting,
        suffix = ": " + subtitle.value,
        bordered = bordered,
        onClick = {
            scope.launch {
                // The returned text becomes the shown suffix as is.
                subtitle.value = dialogManager.inputText(setting, value)
            }
        }
    )
}

/**
 * Settings row for a preference that stores a label index as a string.
 */
@Composable
fun IndexedSettingItem(
    setting: IndexedSetting,
    dialogManager: DialogManager,
    bordered: Boolean
) {
    val context = LocalContext.current
    // The preference has to hold a decimal integer; any other text makes parseInt throw
    // NumberFormatException during composition.
    val index = Integer.parseInt(setting.preference.get())
    val subtitle = remember { mutableStateOf(context.getString(setting.labels[index])) }
    val scope = rememberCoroutineScope()
    SettingItem(
        setting = setting,
        suffix = ": " + subtitle.value,
        bordered = bordered,
        onClick = {
            scope.launch {
                // The current index is passed as the starting selection, and the chosen index
                // picks the label shown afterwards.
                val chosen = dialogManager.chooseIndex(setting, index)
                subtitle.value = context.getString(setting.labels[chosen])
            }
        }
    )
}

/**
 * Tappable tile with an icon above a label of up to two lines, sized to the screen width, showing
 * a small dot while pressed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingCard(
    titleRes: Int,
    iconRes: Int,
    icon: ImageVector? = null,
    large: Boolean = false,
    showIcon: Boolean = true,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val configuration = LocalConfiguration.current
    // Widths in dp: large tiles are 50 up to 500dp screen width and 62 above that; other tiles are
    // 45 up to 500dp and 55 above. On a 411dp-wide phone, a normal tile is therefore 45dp wide.
    val cardWidth = if (large) {
        if (configuration.screenWidthDp <= 500) 50f else 62f
    } else if (configuration.screenWidthDp > 500) {
        55f
    } else {
        45f
    }
    // Label-only tiles use 16sp, and tiles with an icon use 10sp on screens wider than 500dp and
    // 8sp otherwise.
    val fontSize = if (!showIcon) 16.sp else if (configuration.screenWidthDp > 500) 10.sp else 8.sp
    Box {
        // indication is null on the clickable, so this 6dp dot at the top is the only visual press
        // feedback.
        if (pressed) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .align(Alignment.TopCenter)
            )
        }
        // Heights in dp: 50 without an icon, 80 for large tiles, 70 otherwise; the label is
        // centered only in the icon-less case.
        Column(
            modifier = Modifier
                .width(cardWidth.dp)
                .height((if (!showIcon) 50 else if (large) 80 else 70).dp)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { onLongClick() },
                    onClick = { onClick() }
                ),
            verticalArrangement = if (!showIcon) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showIcon) {
                // A non-null vector icon takes precedence, so callers that pass a vector give
                // iconRes as 0; iconRes is read only when icon is null.
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size((if (large) 55f else 44f).dp).padding(horizontal = 6.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                } else {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size((if (large) 55f else 44f).dp).padding(horizontal = 6.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                contentAlignment = Alignment.Center
            ) {
                // With an icon, the label is shifted up 5dp to sit closer to it.
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.fillMaxWidth().offset(y = (if (showIcon) -5f else 0f).dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    lineHeight = (if (!showIcon) 20 else 12).sp,
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
fun SettingRow(
    titleRes: Int,
    icon: ImageVector?,
    large: Boolean = false,
    showIcon: Boolean = true,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // Forwards to SettingCard with icon resource 0, the normal size and the icon shown, so the
    // vector is always what gets drawn.
    SettingCard(titleRes, 0, icon, false, true, onLongClick, onClick)
}

/**
 * Tile panel with a fixed top row, two sections that expand or collapse, and a bottom row. Each
 * tile calls onAction or onLongAction with its own title resource id, which serves as the action
 * key.
 */
@Composable
fun SettingsGroupList(
    firstTileToggled: Boolean,
    secondTileToggled: Boolean,
    thirdTileToggled: Boolean,
    fourthTileToggled: Boolean,
    firstSectionExpanded: Boolean,
    secondSectionExpanded: Boolean,
    fifthTileToggled: Boolean,
    onFirstSectionToggle: () -> Unit,
    onSecondSectionToggle: () -> Unit,
    onAction: (Int) -> Unit,
    onLongAction: (Int) -> Unit
) {
    Column(
        modifier = Modifier.wrapContentHeight().verticalScroll(rememberScrollState()).padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The expanded flags are seeded from the parameters only on the first composition;
        // afterwards they change only through taps here, and each tap also notifies the matching
        // toggle callback.
        var firstExpanded by remember { mutableStateOf(firstSectionExpanded) }
        var secondExpanded by remember { mutableStateOf(secondSectionExpanded) }
        // Every row scrolls horizontally by itself, so tiles wider than the screen stay reachable.
        Row(modifier = Modifier.padding(vertical = 2.dp).horizontalScroll(rememberScrollState())) {
            SettingCard(2131886390, 0, Icons.Filled.Home, onClick = { onAction(2131886390) })
            SettingCard(2131886388, 0, Icons.Filled.Search, onClick = { onAction(2131886388) })
            SettingCard(2131886393, 0, Icons.Filled.Refresh, onClick = { onAction(2131886393) })
            SettingCard(2131886382, 0, Icons.Filled.Star, onClick = { onAction(2131886382) })
            SettingCard(2131886399, 0, Icons.Filled.KeyboardArrowUp, onClick = { onAction(2131886399) })
        }
        HorizontalDivider()
        // Tapping the section title toggles the first section in the same way as its MoreVert
        // tile.
        Text(
            text = stringResource(2131886829),
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .clickable {
                    firstExpanded = !firstExpanded
                    onFirstSectionToggle()
                },
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        // Expanded shows two full rows; collapsed shows a short row whose last tile expands the
        // section instead of reporting an action.
        if (firstExpanded) {
            // Scroll states created inside a branch are dropped when that branch leaves
            // composition, so rows start scrolled to the left again after each toggle.
            Row(modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState())) {
                SettingRow(2131886400, Icons.Filled.Lock, onLongClick = { onLongAction(2131886400) }, onClick = { onAction(2131886400) })
                SettingRow(2131886403, Icons.Filled.LocationOn, onClick = { onAction(2131886403) })
                SettingCard(2131886407, 0, Icons.Filled.Build, onClick = { onAction(2131886407) })
                SettingCard(2131886395, 0, Icons.Filled.Face, onClick = { onAction(2131886395) })
                SettingCard(2131886205, 0, Icons.Filled.Favorite, onClick = { onAction(2131886205) })
                SettingCard(2131886410, 0, Icons.Filled.Edit, onClick = { onAction(2131886410) })
            }
            Row(modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState())) {
                SettingRow(2131886408, Icons.Filled.Phone, onLongClick = { onLongAction(2131886408) }, onClick = { onAction(2131886408) })
                SettingRow(2131886391, Icons.Filled.Email, onLongClick = { onLongAction(2131886391) }, onClick = { onAction(2131886391) })
                SettingCard(2131886401, 0, Icons.Filled.DateRange, onClick = { onAction(2131886401) })
                SettingRow(2131886394, Icons.Filled.Place, onClick = { onAction(2131886394) })
                SettingRow(2131886404, Icons.Filled.Info, onClick = { onAction(2131886404) })
                SettingRow(2131886405, Icons.Filled.Notifications, onClick = { onAction(2131886405) })
            }
        } else {
            Row(modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState())) {
                SettingRow(2131886404, Icons.Filled.Create, onClick = { onAction(2131886404) })
                SettingRow(2131886205, Icons.Filled.Favorite, onClick = { onAction(2131886205) })
                SettingRow(2131886410, Icons.Filled.Edit, onClick = { onAction(2131886410) })
                SettingRow(2131886387, Icons.Filled.MoreVert, onClick = {
                    firstExpanded = !firstExpanded
                    onFirstSectionToggle()
                })
            }
        }
        HorizontalDivider()
        Text(
            text = stringResource(2131886197),
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .clickable {
                    secondExpanded = !secondExpanded
                    onSecondSectionToggle()
                },
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        if (secondExpanded) {
            Row(modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState())) {
                SettingRow(2131886164, Icons.Filled.Person, onLongClick = { onLongAction(2131886164) }, onClick = { onAction(2131886164) })
                SettingRow(2131886838, Icons.Filled.Share, onClick = { onAction(2131886838) })
                SettingRow(2131886910, Icons.Filled.List, onLongClick = { onLongAction(2131886910) }, onClick = { onAction(2131886910) })
                SettingRow(2131886933, Icons.Filled.Send, onClick = { onAction(2131886933) })
                SettingRow(2131886568, Icons.Filled.AccountBox, onClick = { onAction(2131886568) })
                SettingRow(2131886905, Icons.Filled.ShoppingCart, onLongClick = { onLongAction(2131886905) }, onClick = { onAction(2131886905) })
            }
            Row(modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState())) {
                SettingRow(
                    2131886412,
                    if (fourthTileToggled) Icons.Filled.CheckCircle else Icons.Filled.AddCircle,
                    onLongClick = { onLongAction(2131886412) },
                    onClick = { onAction(2131886412) }
                )
                SettingRow(2131886392, if (fifthTileToggled) Icons.Filled.ThumbUp else Icons.Filled.Call, onClick = { onAction(2131886392) })
                // These tiles pick a drawable resource rather than a vector according to the
                // toggle flag, so they go straight to SettingCard with icon left null.
                SettingCard(2131886938, if (firstTileToggled) 2131165454 else 2131165453, onClick = { onAction(2131886938) })
                SettingRow(2131886134, if (thirdTileToggled) Icons.Filled.Done else Icons.Filled.Clear, onClick = { onAction(2131886134) })
                SettingCard(
                    2131886137,
                    if (secondTileToggled) 2131165368 else 2131165367,
                    null,
                    onLongClick = { onLongAction(2131886137) },
                    onClick = { onAction(2131886137) }
                )
                SettingRow(2131886274, Icons.Filled.Warning, onClick = { onAction(2131886274) })
            }
        } else {
            Row(modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState())) {
                SettingRow(2131886910, Icons.Filled.List, onLongClick = { onLongAction(2131886910) }, onClick = { onAction(2131886910) })
                SettingRow(2131886568, Icons.Filled.AccountBox, onClick = { onAction(2131886568) })
                SettingCard(2131886938, if (firstTileToggled) 2131165454 else 2131165453, onClick = { onAction(2131886938) })
                SettingCard(2131886137, if (secondTileToggled) 2131165368 else 2131165367, onClick = { onAction(2131886137) })
                SettingRow(2131886387, Icons.Filled.MoreVert, onClick = {
                    secondExpanded = !secondExpanded
                    onSecondSectionToggle()
                })
            }
        }
        // The bottom row is always shown, whatever the section states are.
        HorizontalDivider()
        Row(
            modifier = Modifier.wrapContentWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.End
        ) {
            SettingRow(2131886397, Icons.Filled.Delete, onClick = { onAction(2131886397) })
            SettingRow(2131886385, Icons.Filled.AccountCircle, onClick = { onAction(2131886385) })
            SettingRow(2131886895, Icons.Filled.ExitToApp, onClick = { onAction(2131886895) })
            SettingRow(2131886398, Icons.Filled.Menu, onClick = { onAction(2131886398) })
            SettingRow(2131886826, Icons.Filled.Settings, onLongClick = { onLongAction(2131886826) }, onClick = { onAction(2131886826) })
        }
    }
}

/**
 * Common row for every setting: icon, title with an optional suffix, and optional description, at
 * a fixed height, with a border when bordered is true.
 */
@Composable
fun SettingItem(
    setting: Setting,
    highlighted: Boolean = false,
    suffix: String = "",
    bordered: Boolean,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The border is 3dp while highlighted or pressed and 1dp otherwise, and it is drawn only when
    // bordered is true.
    val borderWidth = if (!highlighted && !pressed) 1f else 3f
    val itemHeight = 80f
    // The test tag is the resolved title text, so tests find rows by their visible title in the
    // current locale.
    var modifier = Modifier
        .fillMaxWidth()
        .testTag(stringResource(setting.titleRes))
        .height(itemHeight.dp)
        .clickable(interactionSource = interactionSource, indication = null) { onClick() }
    if (bordered) {
        modifier = modifier.border(borderWidth.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(7.dp))
    }
    // Switch settings leave room at the end for the switch drawn over the item
    val switchSpace = if (setting is SwitchSetting) {
        Modifier.padding(0.dp, 0.dp, 55.dp, 0.dp)
    } else {
        Modifier
    }
    Row(
        modifier = modifier.then(switchSpace),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Zero resource ids mean no icon or no description; those parts are left out rather than
        // resolved.
        if (setting.iconRes != 0) {
            Icon(
                painter = painterResource(setting.iconRes),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 6.dp).fillMaxHeight(),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Spacer(modifier = Modifier.width(6.dp).fillMaxHeight())
        Column {
            Text(
                text = stringResource(setting.titleRes) + suffix,
                modifier = Modifier.wrapContentWidth(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp
            )
            if (setting.descriptionRes != 0) {
                Spacer(modifier = Modifier.height(5.dp).fillMaxWidth())
                Text(
                    text = stringResource(setting.descriptionRes),
                    modifier = Modifier.wrapContentWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Lays out settings in a fixed-column grid and picks the item composable for each setting by its
 * runtime type.
 */
@Composable
fun SettingsList(
    navController: NavHostController,
    settings: List<Setting>,
    dialogManager: DialogManager,
    linkAction: (Setting) -> Unit,
    layoutMode: Int
) {
    // Two columns on large screens or when layoutMode is 2, and one column otherwise; borders are
    // drawn only in two-column mode.
    val columns = if (!ScreenInfo.isLargeScreen(LocalContext.current) && layoutMode != 2) 1 else 2
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .wrapContentHeight()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // Branches are tested in order and the first type match wins; a setting matching none of
        // them becomes a plain row whose tap calls linkAction.
        items(settings) { setting ->
            when (setting) {
                is SwitchSetting -> SwitchSettingItem(setting, columns > 1)
                is EnumSetting -> EnumSettingItem(setting, dialogManager, columns > 1)
                is StringSetting -> StringSettingItem(setting, dialogManager, columns > 1)
                is IndexedSetting -> IndexedSettingItem(setting, dialogManager, columns > 1)
                is TextSetting -> TextSettingItem(setting, dialogManager, columns > 1, true)
                else -> SettingItem(
                    setting = setting,
                    bordered = columns > 1,
                    onClick = { linkAction(setting) }
                )
            }
        }
    }
}

/**
 * Settings row for free text, showing the current value after the title when showSubtitle is true.
 */
@Composable
fun TextSettingItem(
    setting: TextSetting,
    dialogManager: DialogManager,
    bordered: Boolean,
    showSubtitle: Boolean
) {
    val scope = rememberCoroutineScope()
    // Seeded once from the preference; each dialog result replaces it, and the next dialog starts
    // from that result.
    var state by remember { mutableStateOf(setting.preference.get()) }
    SettingItem(
        setting = setting,
        suffix = if (showSubtitle) ": $state" else "",
        bordered = bordered,
        onClick = {
            scope.launch {
                state = dialogManager.inputText(setting, state)
            }
        }
    )
}

/**
 * Throws IllegalStateException, naming the actual encoder class, unless this encoder is a
 * JsonEncoder; otherwise it returns without effect.
 */
fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder ?: error("This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${this::class}")
}

/**
 * Returns this decoder as a JsonDecoder, or throws IllegalStateException naming the actual class
 * when it is some other format.
 */
fun Decoder.requireJsonDecoder(): JsonDecoder {
    val jsonDecoder = this as? JsonDecoder
    return jsonDecoder ?: error("This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}")
}

/**
 * Limits value to [min, max]: clampInt(15, 0, 10) gives 10 and clampInt(-3, 0, 10) gives 0. min is
 * checked first, so with min above max, clampInt(5, 10, 0) gives 10.
 */
fun clampInt(value: Int, min: Int, max: Int): Int = when {
    value < min -> min
    value > max -> max
    else -> value
}

/**
 * True only when actual is exactly 9.
 */
fun isNumberNine(actual: Int): Boolean = 9 == actual

/**
 * Plain equality of two ints.
 */
fun isSameInt(actual: Int, i: Int): Boolean = actual == i

/**
 * Plain equality of two longs.
 */
fun isSameLong(actual: Long, expected: Long): Boolean = actual == expected

/**
 * Follows start destinations down through nested graphs and returns the innermost one reached.
 */
fun NavGraph.lastElement(): NavDestination {
    // Each graph steps to its start destination, and the sequence ends at a non-graph destination
    // or when findNode returns null. For example, a root whose start is a nested graph whose start
    // is a screen yields that screen; if a graph's start id is not found, that graph itself is
    // returned.
    val iterator = generateSequence<NavDestination>(this) { if (it is NavGraph) it.findNode(it.startDestinationId) else null }.iterator()
    if (!iterator.hasNext()) throw NoSuchElementException("Sequence is empty.")
    var last: NavDestination = iterator.next()
    while (iterator.hasNext()) last = iterator.next()
    return last
}

/**
 * Parses one cubic-bezier control point and requires it to lie within 0 to 1 inclusive.
 */
fun parseControlPoint(index: Int, points: Array<String>): Float {
    val value = points[index].toFloat()
    // The range check applies to y values as well as x, so curves that overshoot, such as y = 1.5,
    // throw here.
    if (value < 0f || value > 1f) {
        throw IllegalArgumentException(
            "Motion easing control point value must be between 0 and 1; instead got: $value"
        )
    }
    return value
}

/**
 * True when the field has any input type set; 0 is InputType.TYPE_NULL.
 */
fun hasInputType(inputType: EditText): Boolean = inputType.inputType != 0

/**
 * Requires the opening parenthesis right after the name and a closing one at the end, so
 * "path(M0,0 L1,1)" matches "path" but "pathx(1)" and "path(1" do not.
 */
fun isCallExpression(expr: String, functionName: String): Boolean = expr.startsWith("$functionName(") && expr.endsWith(")")
