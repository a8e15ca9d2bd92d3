package app.floating

/**
 * A floating item: onClick runs when its view is clicked (ViewClickListener kind 9).
 */
class ItemHolder(val onClick: () -> Unit)
