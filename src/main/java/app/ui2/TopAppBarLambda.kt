package app.ui2

/** Composable slot content; [kind] selects which slot is drawn. */
class TopAppBarLambda(
    val kind: Int,
    val fn: Any?
) : Function3<Any?, S.s_2, Int, Unit> {
    /**
     * Kind 0 draws the navigation icon, kind 1 the action icon, and any other kind the scaffold
     * content.
     */
    override fun invoke(scope: Any?, composer: S.s_2, changed: Int) {
        // Each slot skips when the inputs are unchanged and the composer allows skipping.
        when (kind) {
            0 -> if ((changed and 0x51) == 16 && composer.F()) {
                composer.W()
            } else {
                L.X0_2.a(fn as A7.v_2?, null, false, null, NavigationIconContent.icon, composer, 24576, 14)
            }
            1 -> if ((changed and 0x51) == 16 && composer.F()) {
                composer.W()
            } else {
                L.X0_2.a(fn as TopBarActionClick?, null, false, null, ActionIconContent.icon, composer, 24576, 14)
            }
            else -> if ((changed and 0x51) == 16 && composer.F()) {
                composer.W()
            } else {
                // Here fn must be a kotlin.jvm.internal.x; its b is passed on as an S.f0_2.
                ScaffoldContent((fn as kotlin.jvm.internal.x).b as S.f0_2?, composer, 0)
            }
        }
    }
}
