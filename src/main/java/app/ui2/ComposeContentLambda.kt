/*
 * Holds the arguments of one composable call so it can be replayed later as a (Composer, Int)
 * function. Kind 0 replays ArticleItem and any other kind replays j8.ListRows.iconRow, with the
 * stored values cast back to that call's parameter types.
 */
package app.ui2

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import app.compose.callComposable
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // The flags argument is not read. The changed value captured at construction, with its
            // lowest bit set, goes to callComposable; for example, changed 4 becomes 5. A stored
            // value of the wrong type for the chosen kind throws ClassCastException here.
            0 -> callComposable(composer, changed or 1) { ArticleItem(
                first as Modifier,
                second as NavHostController,
                third as Article,
                action as (() -> Unit)?,
                callback as (() -> Unit)?,
            ) }
            else -> callComposable(composer, changed or 1) { j8.ListRows.iconRow(
                first as String,
                second as Drawable?,
                third as ImageVector?,
                action,
                callback as Function0<*>?,
            ) }
        }
    }
}
