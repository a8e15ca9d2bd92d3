package app.reorder

class ReorderableContentLambda(
  val reorderableState: ReorderableLazyCollectionState,
  val index: Int?,
  val textStyle: e0.p_2,
  val isVertical: Boolean,
  val isReverse: Boolean,
  val content: a0.g_2,
  val changedFlags: Int
) : Function2<S.s_2?, Int, Unit> {
  override fun invoke(composer: S.s_2?, flags: Int) {
    // Sets bit 1 on the stored flags before passing them on; the flags argument is ignored.
    h.a_2.c(reorderableState, index, textStyle, isVertical, isReverse, content, composer, S.z_2.C(changedFlags or 1))
  }
}
