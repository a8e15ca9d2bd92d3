package app.ui2

import android.graphics.drawable.Drawable
import app.data.Article

/** Restartable composable content; [kind] selects which composable is shown again. */
class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Function0<*>?,
    val callback: Function<*>?,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<S.s_2, Int, Unit> {
    /**
     * The casts depend on kind. Kind 0 expects an e0.p_2, a k3.z_2 and an Article; any other kind
     * expects a String, an optional Drawable and an optional r0.f_2. A wrong pairing throws
     * ClassCastException.
     */
    override fun invoke(composer: S.s_2, flags: Int) {
        when (kind) {
            0 -> ArticleItem(
                first as e0.p_2,
                second as k3.z_2,
                third as Article,
                action,
                callback as Function1<*, *>?,
                composer,
                S.z_2.C(changed or 1),
                defaults,
            )
            else -> j8.b_2.a(
                first as String,
                second as Drawable?,
                third as r0.f_2?,
                action,
                callback as Function0<*>?,
                composer,
                S.z_2.C(changed or 1),
                defaults,
            )
        }
    }
}
