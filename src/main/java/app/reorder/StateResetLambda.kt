package app.reorder

class StateResetLambda(
  val state: S.f0_2<Any?>,
  val kind: Int
) : Function0<Any> {
  /**
   * Kind 0 returns a new wrapper around the current value; every other kind changes state and
   * returns Unit.
   */
  override fun invoke(): Any {
    when (kind) {
      0 -> return k0.b_2((state.value as k0.b_2).a)
      1 -> state.value = false
      2 -> state.value = !(state.value as Boolean)
      3 -> state.value = T0.y_2("", 0L, 6)
      4 -> state.value = !(state.value as Boolean)
      5 -> state.value = !(state.value as Boolean)
      6 -> state.value = true
      else -> state.value = false
    }
    return Unit
  }
}
