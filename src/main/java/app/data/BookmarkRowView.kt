package app.data

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ixnora.home.R

/** One row of a dialog list: an [icon] and a [label] in a horizontal [root]. */
class BookmarkRowView(val root: LinearLayoutCompat, val icon: ImageView, val label: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BookmarkRowView {
            val root = inflater.inflate(R.layout.bookmark_row, null, false) as LinearLayoutCompat
            return BookmarkRowView(root, root.findViewById<ImageView>(R.id.row_icon)!!, root.findViewById<TextView>(R.id.row_label)!!)
        }
    }
}
