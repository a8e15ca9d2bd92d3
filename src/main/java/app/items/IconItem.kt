package app.items

/** An icon to draw (ScreenContent kind 14): the vector drawable [icon], in [tint] (a Color's value) or else the theme's colour. */
class IconItem(@JvmField val icon: Int, @JvmField val tint: Long? = null)
