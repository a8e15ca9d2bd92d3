/*
 * Builds a LanguagePicker for the activity and runs its pickTranslateFilter.
 */
package app.ui2

import com.ixnora.home.activity.SettingActivity
import app.dialogs.LanguagePicker

suspend fun settingCoroutine(activity: SettingActivity) {
    val picker = LanguagePicker(activity, 1)
    picker.pickTranslateFilter()
}
