package app.ui2

import L.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures the arguments of one ExpandableTextField call so Compose can restart it with the same
 * values.
 */
class TextFieldContent(
    private val value: String,
    private val onValueChange: Function1<String, Unit>,
    private val textStyle: w0_2,
    private val modifier: Modifier,
    private val flags: Int,
    private val trailing: Function2<Composer, Int, Unit>,
    private val placeholder: String,
    private val changed: Int,
    private val changedDefault: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // Bit 1 forces recomposition on restart; changedDefault passes through unchanged.
        val c = updateChangedFlags(changed or 1)
        ExpandableTextField(
            value,
            onValueChange,
            textStyle,
            modifier,
            flags,
            trailing,
            placeholder,
            composer,
            c,
            changedDefault
        )
    }
}
