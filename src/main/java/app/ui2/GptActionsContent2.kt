/*
 * Draws one of three Compose sections through a Function3 chosen by mode. Mode 0 draws three
 * toolbar icons, and mode 1, from the secondary constructor, draws a two-icon actions toolbar. Any
 * other mode draws a collapsible language header with its matching options. Only the second and
 * third arguments are used, as the Composer and an integer of change flags. The four untyped
 * fields are cast differently in each mode, so each slot must hold what its mode reads.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.reorder.StateResetLambda as StateAction
import callbacks.CapturedAction
import com.ixnora.home.activity.GptActionsActivity
import components.OptionRows
import io.github.edsuns.adfilter.FilterViewModel
import model.LanguageOption
import views.SelectAction
import java.util.ArrayList
import java.util.Locale

class GptActionsContent2(private val activity: Any?, private val items: Any?, private val query: Any?, private val onSelect: Any?, private val mode: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Maps the state arguments into the primary slots with mode 1. query and onSelect keep their
     * slots, items holds the MutableIntState and activity holds the GptActionsActivity.
     */
    constructor(query: MutableState<Any?>, onSelect: MutableState<Any?>, items: MutableIntState, activity: GptActionsActivity) : this(activity, items, query, onSelect, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.mode) {
            0 -> {
                val composer = p2 as Composer
                val used = (p3 as Number).toInt()
                // When the flags masked by 0x51 equal 16 and the composer reports skipping, the
                // body is skipped; otherwise every icon is emitted again.
                if ((used and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In mode 0, query must be a MutableState and onSelect a FilterViewModel, and
                    // both go into the leading icon's CapturedAction.
                    callComposable(composer, 0x6000) { L.X0_2.a(CapturedAction(query as MutableState<Any?>, 8, onSelect as FilterViewModel), content = ToolbarIcons.leadingIcon) }
                    callComposable(composer, 0x6000) { L.X0_2.a(activity as Function0<*>, content = ToolbarIcons.middleIcon) }
                    // The group key and the order of rememberedValue calls decide which cached
                    // slot is read, so adding or reordering remembered values inside a group
                    // misreads the cache.
                    composer.startReplaceGroup(-467365143)
                    val thirdAction = items as () -> Unit
                    val changed = composer.changed(thirdAction)
                    // Reuse the remembered click handler unless the action changed
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = ClickAction(0, thirdAction)
                        composer.updateRememberedValue(remembered)
                    }
                    val thirdClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    callComposable(composer, 0x6000) { L.X0_2.a(thirdClick, content = ToolbarIcons.trailingIcon) }
                }
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                val used = (p3 as Number).toInt()
                if ((used and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    callComposable(composer, 0x6000) { L.X0_2.a(CapturedAction(query as MutableState<Any?>, 13, activity as GptActionsActivity), content = ActionsToolbarIcons.leadingIcon) }
                    composer.startReplaceGroup(-1920074131)
                    var remembered = composer.rememberedValue()
                    // There is no changed() check here, unlike mode 0. The handler built on the
                    // first composition keeps its original items and onSelect even if later calls
                    // pass new ones.
                    if (remembered === Composer.Empty) {
                        remembered = CapturedAction(items as MutableIntState, 14, onSelect as MutableState<Any?>)
                        composer.updateRememberedValue(remembered)
                    }
                    val secondClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    callComposable(composer, 0x6006) { L.X0_2.a(secondClick, content = ActionsToolbarIcons.trailingIcon) }
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val used = (p3 as Number).toInt()
                if ((used and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-178978416)
                    // The expanded flag starts false on the first composition and persists across
                    // recompositions, so each header starts collapsed.
                    var rememberedState = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (rememberedState === empty) {
                        rememberedState = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val expandedState = rememberedState as MutableState<Any?>
                    composer.endReplaceGroup()
                    // In this mode activity holds a language code. For example, "de" gives
                    // Locale("de").displayName, rendered in the default locale, such as "German"
                    // on an English device.
                    val languageCode = activity as String
                    val displayName = Locale(languageCode).displayName
                    composer.startReplaceGroup(-178969750)
                    var rememberedToggle = composer.rememberedValue()
                    if (rememberedToggle === empty) {
                        // Built once and remembered, so the header's click handler stays bound to
                        // the same expandedState.
                        rememberedToggle = StateAction(expandedState, 4)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val toggleAction = rememberedToggle as () -> Unit
                    composer.endReplaceGroup()
                    callComposable(composer, 0) { Text(displayName, Modifier.padding(16.dp).clickable(onClick = toggleAction), MaterialTheme.colors.onSurface) }
                    callComposable(composer, 0) { Divider() }
                    // Expanded: list the options that belong to this language
                    if (expandedState.value as Boolean) {
                        // Every element must be a LanguageOption because each one is cast before
                        // its language is compared. For languageCode "de", only options whose
                        // language equals "de" are kept, in list order.
                        val options = items as List<*>
                        val collection = ArrayList<Any?>()
                        val iterator = options.iterator()
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            if ((element as LanguageOption).language == languageCode) {
                                collection.add(element)
                            }
                        }
                        val iterator2 = collection.iterator()
                        while (iterator2.hasNext()) {
                            val option = iterator2.next() as LanguageOption
                            // A row is marked selected when the option equals query, so a null
                            // query selects no row. SelectAction receives onSelect and that row's
                            // option.
                            callComposable(composer, 8) { OptionRows.languageOptionRow(option, option == query as LanguageOption?, SelectAction(onSelect as (LanguageOption) -> Unit, option, 0)) }
                        }
                    }
                }
                Unit
            }
        }
    }
}
