package app.util

import app.data.TabKind

/** A visited page: its title and address, the time of the visit (epoch milliseconds) and its kind. */
data class TabEntry(val title: String, val url: String, val time: Long, val kind: TabKind)
