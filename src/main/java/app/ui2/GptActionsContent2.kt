package app.ui2

import L.b3_2
import callbacks.CapturedAction
import com.ixnora.home.activity.GptActionsActivity
import components.OptionRows
import handlers.StateAction
import model.LanguageOption
import views.SelectAction
import java.util.ArrayList
import java.util.Locale

/**
 * The meaning of the fields depends on mode. In mode 2, activity holds a language code string,
 * items the option list, query the selected option and onSelect the selection callback. A wrong
 * type for the mode throws ClassCastException. The secondary constructor always uses mode 1.
 */
class GptActionsContent2(private val activity: Any?, private val items: Any?, private val query: Any?, private val onSelect: Any?, private val mode: Int) : Function3<Any?, Any?, Any?, Unit> {

    constructor(query: S.f0_2, onSelect: S.f0_2, items: S.k0_2, activity: GptActionsActivity) : this(activity, items, query, onSelect, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.mode) {
            0 -> {
                val composer = p2 as S.s_2
                val used = (p3 as Number).toInt()
                // The body is replaced by composer.W() only when the masked flags equal 16 and
                // composer.F() holds. Otherwise all buttons are emitted.
                if ((used and 0x51) == 16 && composer.F()) {
                    composer.W()
                } else {
                    L.X0_2.a(CapturedAction(query as S.f0_2, 8, onSelect as G6.m_2), null, false, null, ToolbarIcons.leadingIcon, composer, 0x6000, 0xe)
                    L.X0_2.a(activity as ToolbarAction, null, false, null, ToolbarIcons.middleIcon, composer, 0x6000, 0xe)
                    composer.c0(-467365143)
                    val thirdAction = items as () -> Unit
                    val changed = composer.f(thirdAction)
                    // Reuse the remembered click handler unless the action changed
                    var remembered = composer.Q()
                    if (changed || remembered === S.l_2.a) {
                        remembered = ClickAction(0, thirdAction)
                        composer.n0(remembered)
                    }
                    val thirdClick = remembered as () -> Unit
                    composer.q(false)
                    L.X0_2.a(thirdClick, null, false, null, ToolbarIcons.trailingIcon, composer, 0x6000, 0xe)
                }
                Unit
            }
            1 -> {
                val composer = p2 as S.s_2
                val used = (p3 as Number).toInt()
                if ((used and 0x51) == 16 && composer.F()) {
                    composer.W()
                } else {
                    L.X0_2.a(CapturedAction(query as S.f0_2, 13, activity as GptActionsActivity), null, false, null, ActionsToolbarIcons.leadingIcon, composer, 0x6000, 0xe)
                    composer.c0(-1920074131)
                    var remembered = composer.Q()
                    // Unlike mode 0, this handler is built only once per slot, so later changes to
                    // items or onSelect are not picked up.
                    if (remembered === S.l_2.a) {
                        remembered = CapturedAction(items as S.k0_2, 14, onSelect as S.f0_2)
                        composer.n0(remembered)
                    }
                    val secondClick = remembered as () -> Unit
                    composer.q(false)
                    L.X0_2.a(secondClick, null, false, null, ActionsToolbarIcons.trailingIcon, composer, 0x6006, 0xe)
                }
                Unit
            }
            else -> {
                val composer = p2 as S.s_2
                val used = (p3 as Number).toInt()
                if ((used and 0x51) == 16 && composer.F()) {
                    composer.W()
                } else {
                    composer.c0(-178978416)
                    var rememberedState = composer.Q()
                    val empty = S.l_2.a
                    if (rememberedState === empty) {
                        // The expanded flag starts false and is kept across recompositions, so the
                        // list begins collapsed.
                        rememberedState = S.z_2.u(false)
                        composer.n0(rememberedState)
                    }
                    val expandedState = rememberedState as S.f0_2
                    composer.q(false)
                    val languageCode = activity as String
                    // The name is rendered in the default locale, e.g. "en" shows as "English" on
                    // an English device.
                    val displayName = Locale(languageCode).displayName
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.a, 16f)
                    composer.c0(-178969750)
                    var rememberedToggle = composer.Q()
                    if (rememberedToggle === empty) {
                        // Created once and bound to expandedState, so every click on the name acts
                        // on the same state.
                        rememberedToggle = StateAction(expandedState, 4)
                        composer.n0(rememberedToggle)
                    }
                    val toggleAction = rememberedToggle as () -> Unit
                    composer.q(false)
                    b3_2.b(displayName, androidx.compose.foundation.a_2.d(paddedModifier, false, null, toggleAction, 0x7), (composer.j(L.f0_2.a) as L.d0_2).c(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)
                    L.t0_2.d(null, 0L, 0f, 0f, composer, 0, 0xf)
                    // Expanded: list the options that belong to this language
                    if (expandedState.value as Boolean) {
                        val options = items as List<*>
                        val collection = ArrayList<Any?>()
                        val iterator = options.iterator()
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            // Keeps only options whose language equals this code exactly. Any
                            // element that is not a LanguageOption throws.
                            if ((element as LanguageOption).language == languageCode) {
                                collection.add(element)
                            }
                        }
                        val iterator2 = collection.iterator()
                        while (iterator2.hasNext()) {
                            val option = iterator2.next() as LanguageOption
                            // The row is marked selected when the option equals query. A null
                            // query marks no row.
                            OptionRows.languageOptionRow(option, option == query as LanguageOption?, SelectAction(onSelect as (LanguageOption) -> Unit, option, 0), composer, 8)
                        }
                    }
                }
                Unit
            }
        }
    }
}
