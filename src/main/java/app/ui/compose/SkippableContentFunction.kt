package app.ui.compose

object SkippableContentFunction : (S.s_2, Int) -> Unit {

    override fun invoke(composer: S.s_2, changed: Int) {
        // Emits nothing. The only effect is composer.W() when T returns false.
        if (!composer.T(changed and 1, (changed and 3) != 2)) {
            composer.W()
        }
    }
}
