/*
 * A restartable composable lambda that holds every argument of an ExpandableTextField call and
 * replays that call through callComposable when invoked. The trailing content is stored as a raw
 * Composer function. It is wrapped in a lambda that calls it with the current composer and 0
 * flags. textStyle is typed TextFieldColors and is passed unchanged in that argument position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.callComposable

class TextFieldContent(
    private val value: String,
    private val onValueChange: Function1<String, Unit>,
    private val textStyle: TextFieldColors,
    private val modifier: Modifier,
    private val flags: Int,
    private val trailing: Function2<Composer, Int, Unit>,
    private val placeholder: String,
    private val changed: Int,
    private val changedDefault: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // Bit 1 forces recomposition on restart; every argument is passed, so changedDefault has no default to pick.
        val c = updateChangedFlags(changed or 1)
        callComposable(composer, c) { ExpandableTextField(
            value,
            onValueChange,
            textStyle,
            modifier,
            flags,
            { trailing(currentComposer, 0) },
            placeholder,
        ) }
    }
}
