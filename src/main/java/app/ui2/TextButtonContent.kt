package app.ui2

import L.b3_2

/** Content of an OK text button. */
object TextButtonContent : Function3<z.e0_2, S.s_2, Int, Unit> {
    override fun invoke(scope: z.e0_2, composer: S.s_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.F()) {
            composer.W()
        } else {
            // The label is the platform's android.R.string.ok, so it follows the device language.
            b3_2.b(
                h.a_2.L(android.R.string.ok, composer), null, (composer.j(L.f0_2.a) as L.d0_2).c(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
            )
        }
    }
}
