package app.choice

import settings.Setting

// The settings pages' item model (settings.*) under the names the choice files give it: one model.
typealias ListItem = Setting
typealias SwitchItem = settings.SwitchSetting
typealias EnumItem = settings.EnumSetting
typealias IndexedItem = settings.IndexedSetting
typealias StringItem = settings.StringSetting

/** A link: the list's link callback opens what it names. */
typealias LinkItem = Setting

/** A section's header. */
class SectionItem(titleRes: Int) : Setting(titleRes)

/** A row whose click the list's action handler runs. */
class ActionItem(titleRes: Int, iconRes: Int = 0) : Setting(titleRes, iconRes)

/** A row that runs [action] when clicked. */
class RouteItem(titleRes: Int, val action: () -> Unit) : Setting(titleRes)
