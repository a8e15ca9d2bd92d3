package app.media

/** A link as the link lists keep it: its title and address. */
class LinkItem(val title: String, val url: String)
