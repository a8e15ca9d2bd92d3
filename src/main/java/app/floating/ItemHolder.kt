package app.floating

import android.graphics.Point
import android.view.View
import app.util.ItemType

/**
 * A floating item: onClick runs when its view is clicked (ViewClickListener kind 9), onLongPress when
 * a long press does not start moving it (LongClickHandler kind 2).
 */
class ItemHolder(val onClick: () -> Unit, val onLongPress: () -> Unit = {}, private val settings: ItemSettings = ItemSettings(ItemType.Default)) {
    /** The floating item's view, set when it is shown. */
    lateinit var view: View

    private val positions = ItemPositions()

    /** Where the item was placed in portrait and in landscape (TaskRunnable mode 6 restores them). */
    fun positions(): ItemPositions = positions

    fun settings(): ItemSettings = settings
}

/** What kind of floating item this is: a custom one is moved by a long press. */
class ItemSettings(private val type: ItemType) {
    fun itemType(): ItemType = type
}

/** A floating item's places: one in portrait, one in landscape; (0, 0) while unset. */
class ItemPositions {
    val portrait = Point()
    val landscape = Point()

    fun portraitPosition(): Point = portrait

    fun landscapePosition(): Point = landscape
}
