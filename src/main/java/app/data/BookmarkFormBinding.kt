package app.data

import android.widget.Spinner

/** The bookmark form's views: the [spinner] that picks the parent folder. */
class BookmarkFormBinding(val spinner: Spinner)
