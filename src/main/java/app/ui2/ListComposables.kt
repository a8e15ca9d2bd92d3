@file:JvmMultifileClass
@file:JvmName("ListComposables")

package app.ui2

import app.action.ActionItem
import app.action.ActionType

/** The actions as items of the toolbar configuration's grids, in the same order. */
fun List<ActionType>.toSelectableItems(): ArrayList<ActionItem> = mapTo(ArrayList()) { ActionItem(it) }
