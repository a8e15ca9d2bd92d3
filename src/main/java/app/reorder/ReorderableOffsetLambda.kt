/*
 * Returns one of four values chosen by kind: two pixel positions along the list axis, a null check
 * on state.k, or state.a.b() itself. Both positions unpack Compose's packed Long offsets and give
 * 0 when state.d() yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reorder

import androidx.compose.ui.geometry.Offset
import sh.calvin.reorderable.getAxis

class ReorderableOffsetLambda(
  val state: ReorderableLazyCollectionState,
  val kind: Int
) : Function0<Any> {
  override fun invoke(): Any = when (kind) {
    0 -> state.d()?.let { itemInfo ->
      val layoutInfo = state.a.b()
      // pick the low or the high half of the packed size, depending on the orientation
      val viewportUnits = when (layoutInfo.orientation.ordinal) {
        // IntSize keeps the width high and the height low, so ordinal 0 reads the height and
        // ordinal 1 the width.
        0 -> layoutInfo.viewportSize.packedValue and 4294967295L
        1 -> layoutInfo.viewportSize.packedValue shr 32
        else -> throw NoWhenBranchMatchedException()
      }.toInt()
      // unpack the x and y halves of the packed offset
      val itemOffset = itemInfo.offset.packedValue
      val lastItemStart = Offset(
        (itemOffset shr 32).toInt().toFloat(), (itemOffset and 4294967295L).toInt().toFloat()
      ).getAxis(state.orientation)
      // Distance from the item's start to the viewport's last pixel; for example, a viewport of
      // 800 and a start of 600 give 199.
      viewportUnits.toFloat() - lastItemStart - 1.0f
    } ?: 0.0f
    1 -> state.d()?.let { currentItem ->
      val items = state.a.b().visibleItemsInfo
      val currentIndex = items.indexOfFirst { it.key == state.k.value }
      // An unmatched key (-1) or the first item (0) makes getOrNull get a negative index, so the
      // current item stands in.
      val previousItem = items.getOrNull(currentIndex - 1) ?: currentItem
      val previousOffset = previousItem.offset.packedValue
      val targetStart = Offset(
        (previousOffset shr 32).toInt().toFloat(), (previousOffset and 4294967295L).toInt().toFloat()
      ).getAxis(state.orientation) + previousItem.size.getAxis(state.orientation) - 1.0f
      // A previous item ending at or before 0, such as start -40 with size 30 giving -11, is
      // replaced by the current item's last pixel.
      if (targetStart <= 0.0f) {
        val currentOffset = currentItem.offset.packedValue
        Offset(
          (currentOffset shr 32).toInt().toFloat(), (currentOffset and 4294967295L).toInt().toFloat()
        ).getAxis(state.orientation) + currentItem.size.getAxis(state.orientation) - 1.0f
      } else {
        targetStart
      }
    } ?: 0.0f
    2 -> state.k.value != null
    else -> state.a.b()
  }
}
