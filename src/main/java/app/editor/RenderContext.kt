package app.editor

/**
 * What a bookmark form works with: the [activity] showing it, its [dialogs] (DialogHelper), the
 * bookmark [repository] (BrowserRepository) and the [bookmark] being edited, which changes as its
 * parent folder is picked; [action] runs on OK, [otherAction] on Cancel.
 */
class RenderContext(val activity: Any, val dialogs: Any, val repository: Any, var bookmark: Any, val action: Any? = null, val otherAction: Any? = null)
