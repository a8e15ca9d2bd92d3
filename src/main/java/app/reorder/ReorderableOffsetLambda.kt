package app.reorder

class ReorderableOffsetLambda(
  val state: ReorderableLazyCollectionState,
  val kind: Int
) : Function0<Any> {
  /**
   * Kinds 0 and 1 give a Float offset, or 0 when state.d() is null; kind 2 gives a Boolean; any
   * other kind gives the layout info.
   */
  override fun invoke(): Any = when (kind) {
    0 -> state.d()?.let { itemInfo ->
      val layoutInfo = state.a.b()
      // pick the low or the high half of the packed size, depending on the orientation
      val viewportUnits = when (layoutInfo.t().ordinal) {
        0 -> layoutInfo.w() and 4294967295L
        1 -> layoutInfo.w() shr 32
        else -> throw B5.l_2()
      }.toInt()
      // unpack the x and y halves of the packed offset
      val itemOffset = itemInfo.d()
      val lastItemStart = O4.a_2.n(
        i7.r_2.n((itemOffset shr 32).toInt(), (itemOffset and 4294967295L).toInt()),
        state.f()
      )
      // For example, a viewport of 1000 and an item start of 200 give 799.
      viewportUnits.toFloat() - lastItemStart - 1.0f
    } ?: 0.0f
    1 -> state.d()?.let { currentItem ->
      val items = state.a.b().x()
      val currentIndex = items.indexOfFirst { it.c() == state.k.value }
      // When there is no previous item (index 0 or not found), the current item is used.
      val previousItem = M6.n_2.u0(currentIndex - 1, items) ?: currentItem
      val previousOffset = previousItem.d()
      val targetStart = O4.a_2.n(
        i7.r_2.n((previousOffset shr 32).toInt(), (previousOffset and 4294967295L).toInt()),
        state.f()
      ) + O4.a_2.o(previousItem.e(), state.f()) - 1.0f
      // If the previous item's end is not past zero, the current item's end is used instead.
      if (targetStart <= 0.0f) {
        val currentOffset = currentItem.d()
        O4.a_2.n(
          i7.r_2.n((currentOffset shr 32).toInt(), (currentOffset and 4294967295L).toInt()),
          state.f()
        ) + O4.a_2.o(currentItem.e(), state.f()) - 1.0f
      } else {
        targetStart
      }
    } ?: 0.0f
    2 -> state.k.value != null
    else -> state.a.b()
  }
}
