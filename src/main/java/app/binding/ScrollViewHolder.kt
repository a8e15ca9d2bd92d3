package app.binding

import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat

/** The saved-files list layout: a scroll view around the [container] that holds the rows. */
class ScrollViewHolder(val root: ScrollView, val container: LinearLayoutCompat)
