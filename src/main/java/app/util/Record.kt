package app.util

/** An entry of the record lists (history, suggestions): the address bar's [TabItem]. */
typealias Record = TabItem
