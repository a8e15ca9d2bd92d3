package views

import android.view.View

/** A list row's views: [binding] holds its root. */
class ViewHolder(@JvmField val binding: Binding) {
    class Binding(@JvmField val root: View)
}
