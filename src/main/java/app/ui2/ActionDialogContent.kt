/*
 * Builds a composable lambda that, when invoked, restarts either ActionDialog or SettingsList with
 * the arguments it stored. The constructor decides which one. The first constructor sets kind 0
 * and stores an action definition, a settings map, a callback and a dismiss function. The second
 * sets kind 1 and puts a nav controller, a settings list and a dialog manager into the same
 * untyped fields. invoke casts each field back to the type its kind implies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController as z_2
import app.compose.callComposable
import app.dialogs.DialogHelper as DialogManager
import app.settings.ui.SettingsList
import gpt.ActionItem as ActionDefinition
import settings.Setting

class ActionDialogContent : Function2<Composer, Int, Unit> {
    private var kind: Int = 0
    private var flags: Int = 0
    private var changed: Int = 0
    private var onAction: Function1<Any, Unit>? = null
    /**
     * Holds an ActionDefinition for kind 0 and a NavHostController for kind 1. It is typed Any so
     * both constructors can share it.
     */
    private var action: Any? = null
    private var settings: Any? = null
    private var dismissAction: Any? = null

    constructor(flags: Int, action: ActionDefinition, settings: Map<*, *>, onAction: Function1<Any, Unit>, dismissAction: Function0<Unit>, changed: Int) {
        this.kind = 0
        this.flags = flags
        this.action = action
        this.settings = settings
        this.onAction = onAction
        this.dismissAction = dismissAction
        this.changed = changed
    }

    constructor(navController: z_2, settings: List<*>, dialogManager: DialogManager, linkAction: Function1<Any, Unit>, flags: Int, changed: Int) {
        this.kind = 1
        this.action = navController
        this.settings = settings
        this.dismissAction = dialogManager
        this.onAction = linkAction
        this.flags = flags
        this.changed = changed
    }

    override fun invoke(composer: Composer, unused: Int) {
        val c = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> callComposable(composer, c) { ActionDialog(flags, action as ActionDefinition, settings as Map<*, *>, onAction!!, dismissAction as Function0<Unit>) }
            else -> callComposable(composer, c) { SettingsList(action as z_2, settings as List<Setting>, dismissAction as DialogManager, onAction!!, flags) }
        }
    }
}
