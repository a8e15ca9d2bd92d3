package app.util

import app.data.TabKind

/** An entry the address bar lists: a visited page or a suggestion; [id] is -1 for one not stored. */
data class TabItem(val title: String?, val url: String, val id: Long, val kind: TabKind)
