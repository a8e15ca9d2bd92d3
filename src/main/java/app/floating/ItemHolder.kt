package app.floating

import android.graphics.Point
import android.view.View

/**
 * A floating item: onClick runs when its view is clicked (ViewClickListener kind 9).
 */
class ItemHolder(val onClick: () -> Unit) {
    /** The floating item's view, set when it is shown. */
    lateinit var view: View

    private val positions = ItemPositions()

    /** Where the item was placed in portrait and in landscape (TaskRunnable mode 6 restores them). */
    fun positions(): ItemPositions = positions
}

/** A floating item's places: one in portrait, one in landscape; (0, 0) while unset. */
class ItemPositions {
    val portrait = Point()
    val landscape = Point()

    fun portraitPosition(): Point = portrait

    fun landscapePosition(): Point = landscape
}
