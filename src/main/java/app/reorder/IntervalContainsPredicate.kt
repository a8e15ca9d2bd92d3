/*
 * The midpoint halves size with integer division: start 10 and size 5 give 12, so with top 12 the
 * item matches, while the item at index never does.
 */
package app.reorder

/**
 * Whether another item's midpoint lies within [top, bottom).
 */
class IntervalContainsPredicate(
    val top: Float,
    val bottom: Float,
    val index: Int,
    val type: Int
) : Function2<Int, Interval, Boolean> {
    override fun invoke(position: Int, interval: Interval): Boolean {
        when (type) {
            0 -> {
                val middle = interval.start + interval.size / 2
                return position != index && middle >= top && middle < bottom
            }
            else -> {
                val middle = interval.start + interval.size / 2
                return position != index && middle >= top && middle < bottom
            }
        }
    }
}
