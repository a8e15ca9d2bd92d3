package app.toolbar

import app.action.ActionType

/** One action on the browser toolbar, in the order the toolbar configuration saved. */
data class ToolbarActionInfo(val type: ActionType)
