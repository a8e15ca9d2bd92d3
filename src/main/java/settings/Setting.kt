package settings

import kotlin.reflect.KMutableProperty0

/**
 * One entry of a settings page: its title, icon and description (resource ids, 0 for none). A
 * setting of none of the edit types below is a link: the page's link action opens it.
 */
open class Setting(val titleRes: Int, val iconRes: Int = 0, val descriptionRes: Int = 0) {
    // The names app.choice's list reads (ListItem there is this class): the title, the description
    // (a text prompt's hint), the least value and the row's type (1 for a prompted choice).
    open val labelRes: Int get() = titleRes
    open val depth: Int get() = descriptionRes
    open val min: Int get() = 0
    open val type: Int get() = 0
}

/** An on/off setting, read and written through [preference]. */
class SwitchSetting(titleRes: Int, iconRes: Int = 0, descriptionRes: Int = 0, val preference: KMutableProperty0<Boolean>) :
    Setting(titleRes, iconRes, descriptionRes)

/** One of an enum's constants; [labels] names each constant, in declaration order. */
class EnumSetting(titleRes: Int, iconRes: Int = 0, descriptionRes: Int = 0, val preference: KMutableProperty0<out Enum<*>>, val labels: List<Int>) :
    Setting(titleRes, iconRes, descriptionRes)

/** A typed string, shown after the title; [options], when given, are the strings to pick from. */
class StringSetting(titleRes: Int, iconRes: Int = 0, descriptionRes: Int = 0, val preference: KMutableProperty0<String>, val options: List<String> = emptyList()) :
    Setting(titleRes, iconRes, descriptionRes)

/** One of [labels], stored as its index in decimal. */
class IndexedSetting(titleRes: Int, iconRes: Int = 0, descriptionRes: Int = 0, val preference: KMutableProperty0<String>, val labels: List<Int>) :
    Setting(titleRes, iconRes, descriptionRes)

/** A typed text, such as an address or a key. */
open class TextSetting(titleRes: Int, iconRes: Int = 0, descriptionRes: Int = 0, val preference: KMutableProperty0<String>) :
    Setting(titleRes, iconRes, descriptionRes)
