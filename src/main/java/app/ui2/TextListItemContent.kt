package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The rows of a text field's list (TextFieldCallbacks kind 0; [kind] 0 is the only one): each
 * entry of [state]'s list as its text; a click hands the entry to [onClick].
 */
fun ListItemContent(state: MutableState<Any?>, kind: Int, onClick: (Any?) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = (state.value as List<*>)[index]
    Text(entry.toString(), Modifier.fillMaxWidth().clickable { onClick(entry) }.padding(10.dp))
}
