/*
 * Packs the arguments for either SearchPanel or AlbumPanel into one private set of fields and
 * replays them when invoked as a composable function. Each of the two public constructors fixes
 * mode and decides what the shared slots hold. Target holds a FocusRequester or a Modifier,
 * content holds a paste callback or a record list, and onLongClick holds a close callback or a
 * two-argument long-click handler. Invoke then casts those slots back according to mode, so the
 * constructor that was used and the branch that runs always match.
 */
package app.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.components.AlbumPanel
import app.components.SearchPanel
import app.util.ImageCache

/**
 * Recomposes the search panel (mode 0) or the album panel (any other mode).
 */
class MultiContentLambda private constructor(
    val mode: Int,
    val target: Any,
    val isActive: Boolean,
    val isExpanded: Boolean,
    val isVisible: Boolean,
    val textState: MutableState<*>,
    val listState: MutableState<*>,
    val onSubmit: Function1<*, *>,
    val onChange: Function1<*, *>,
    val imageCache: ImageCache?,
    val content: Any,
    val onItemClick: Function1<*, *>,
    val onLongClick: Function<*>,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Album form: sets mode 1, stores modifier in target and records in content, and keeps
     * onLongClick as the two-argument handler that AlbumPanel expects.
     */
    constructor(
        modifier: Modifier,
        isActive: Boolean,
        isExpanded: Boolean,
        isVisible: Boolean,
        textState: MutableState<*>,
        listState: MutableState<*>,
        onSubmit: Function1<*, *>,
        onChange: Function1<*, *>,
        imageCache: ImageCache?,
        records: List<*>,
        onItemClick: Function1<*, *>,
        onLongClick: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        mode = 1,
        target = modifier,
        isActive = isActive,
        isExpanded = isExpanded,
        isVisible = isVisible,
        textState = textState,
        listState = listState,
        onSubmit = onSubmit,
        onChange = onChange,
        imageCache = imageCache,
        content = records,
        onItemClick = onItemClick,
        onLongClick = onLongClick,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags
    )

    /**
     * Search form: sets mode 0. Its parameter order matches SearchPanel, with isVisible after the
     * two states; onPaste is stored in content and onClose in onLongClick.
     */
    constructor(
        focusRequester: FocusRequester,
        imageCache: ImageCache?,
        isActive: Boolean,
        isExpanded: Boolean,
        textState: MutableState<*>,
        listState: MutableState<*>,
        isVisible: Boolean,
        onSubmit: Function1<*, *>,
        onChange: Function1<*, *>,
        onPaste: () -> Unit,
        onClose: () -> Unit,
        onItemClick: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        mode = 0,
        target = focusRequester,
        isActive = isActive,
        isExpanded = isExpanded,
        isVisible = isVisible,
        textState = textState,
        listState = listState,
        onSubmit = onSubmit,
        onChange = onChange,
        imageCache = imageCache,
        content = onPaste,
        onItemClick = onItemClick,
        onLongClick = onClose,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects the search panel; mode 1, which the album constructor sets, falls through
        // to else.
        when (mode) {
            // changedFlags has bit 0 set before updateChangedFlags, so 2 becomes 3, while
            // defaultFlags passes through unchanged and the changed argument is not consulted.
            0 -> SearchPanel(
                target as FocusRequester,
                imageCache,
                isActive,
                isExpanded,
                textState,
                listState,
                isVisible,
                onSubmit,
                onChange,
                content as () -> Unit,
                onLongClick as () -> Unit,
                onItemClick,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> AlbumPanel(
                target as Modifier,
                isActive,
                isExpanded,
                isVisible,
                textState,
                listState,
                onSubmit,
                onChange,
                imageCache,
                content as List<*>,
                onItemClick,
                onLongClick as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
