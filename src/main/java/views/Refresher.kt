package views

/** Work on a row's views posted to its root ([kind] 2: redraw the row). */
class Refresher(private val holder: ViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        holder.binding.root.invalidate()
    }
}
