/*
 * Builds the settings screen from per-page lists of Setting objects that SettingsContent renders
 * for the view model's selected category. Edit settings hold property references into
 * AppPreferences, so each switch, text or choice reads and writes the preference directly.
 * Settings without a preference are dispatched by linkAction, which matches their title resource
 * and opens another activity, a dialog or a coroutine. The last category is kept in the
 * companion's sharedValue and re-selected in onCreate before content is set.
 */
package com.ixnora.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.browser.SettingsScreen
import app.dialogs.LanguagePicker
import app.handlers.DialogClickListener
import app.model.PaperSize
import app.ui2.settingCoroutine
import kotlinx.coroutines.launch
import app.dialogs.DialogHelper
import app.settings.SettingsViewModel
import app.ui2.SettingsCategory
import app.ui2.SettingsContent
import app.util.AppPreferences
import com.ixnora.home.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import settings.EnumSetting
import settings.IndexedSetting
import settings.Setting
import settings.SwitchSetting
import settings.TextSetting

/**
 * The settings screen: a page of settings per SettingsCategory (SettingsContent 2, NavRouteContent),
 * each change saved to the preference its reader uses. Settings of no edit type are links
 * ([linkAction]) to the screens they name.
 */
class SettingActivity : ComponentActivity() {
    private val preferences: AppPreferences by inject()
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Lazy because the helper is resolved from Koin with this activity as its parameter, so it is
     * created only when choiceState is first called.
     */
    private val dialogs: DialogHelper by lazy { get { parametersOf(this) } }

    /**
     * The page lists are lazy, so nothing touches preferences or the maps declared further down
     * until a page is first read, after construction has finished.
     */
    val firstPageItems: List<Setting> by lazy {
        listOf(
            SwitchSetting(R.string.setting_javascript, preference = preferences::enableJavascript),
            SwitchSetting(R.string.setting_cookies, preference = preferences::cookies),
            SwitchSetting(R.string.setting_incognito, preference = preferences::isIncognitoMode),
            Setting(R.string.setting_ad_block_lists),
        )
    }
    val secondPageItems: List<Setting> by lazy { listOf(SwitchSetting(R.string.setting_output_append, preference = preferences::outputAppend)) }
    val thirdPageItems: List<Setting> by lazy { listOf(Setting(R.string.setting_toolbar)) }
    val fifthPageItems: List<Setting> by lazy { listOf(SwitchSetting(R.string.setting_volume_page_turn, preference = preferences::volumePageTurn)) }
    val sixthPageItems: List<Setting> by lazy { listOf(Setting(R.string.setting_gpt_queries), Setting(R.string.setting_pdf_paper_size)) }
    val seventhPageItems: List<Setting> by lazy { listOf(Setting(R.string.setting_highlights)) }
    /**
     * Gives one link per WhiteListType in enum order; getValue throws if an entry has no title in
     * listTitles.
     */
    val eighthPageItems: List<Setting> by lazy { WhiteListType.entries.map { Setting(listTitles.getValue(it)) } }
    val ninthPageItems: List<Setting> by lazy { listOf(SwitchSetting(R.string.setting_desktop, preference = preferences::desktop)) }
    val tenthPageItems: List<Setting> by lazy { listOf(Setting(R.string.setting_translate_filter)) }
    val eleventhPageItems: List<Setting> = emptyList()
    val twelfthPageItems: List<Setting> by lazy {
        listOf(
            TextSetting(R.string.setting_gpt_key, preference = preferences::gptKey),
            SwitchSetting(R.string.setting_gpt_tts, preference = preferences::useGptTts),
            Setting(R.string.setting_gpt_actions),
        )
    }
    val defaultPageItems: List<Setting> by lazy {
        listOf(
            EnumSetting(R.string.setting_tts_type, preference = preferences::ttsType, labels = listOf(R.string.tts_type_etts, R.string.tts_type_gpt, R.string.tts_type_system)),
            IndexedSetting(R.string.setting_tts_speed, preference = preferences::speedIndex, labels = preferences.speedPresets.map { speedLabels.getValue(it) }),
            TextSetting(R.string.setting_tts_server, preference = preferences::ttsServerUrl),
        )
    }

    /**
     * Read both ways: forward for the titles of the data-list links, and in reverse by linkAction
     * to recover the list type from a clicked title.
     */
    private val listTitles = mapOf(
        WhiteListType.feed to R.string.data_list_feed, WhiteListType.travel to R.string.data_list_travel,
        WhiteListType.goods to R.string.data_list_goods, WhiteListType.erotic to R.string.data_list_erotic,
    )
    private val speedLabels = mapOf(
        75 to R.string.tts_speed_75, 100 to R.string.tts_speed_100, 125 to R.string.tts_speed_125,
        150 to R.string.tts_speed_150, 175 to R.string.tts_speed_175, 200 to R.string.tts_speed_200,
    )

    /** The dialogs of the pages' settings. */
    fun choiceState(): DialogHelper = dialogs

    /** Opens the screen a link setting names. */
    fun linkAction(setting: Setting) {
        // The four titles are distinct, so at most one entry matches; for example data_list_travel
        // gives travel, which opens DataListActivity with extra "type" = travel.
        val type = listTitles.entries.find { it.value == setting.titleRes }?.key
        val intent = when {
            type != null -> Intent(this, DataListActivity::class.java).putExtra("type", type)
            setting.titleRes == R.string.setting_toolbar -> Intent(this, ToolbarConfigActivity::class.java)
            setting.titleRes == R.string.setting_highlights -> Intent(this, HighlightsActivity::class.java)
            setting.titleRes == R.string.setting_gpt_queries -> Intent(this, GptQueryListActivity::class.java)
            setting.titleRes == R.string.setting_gpt_actions -> Intent(this, GptActionsActivity::class.java)
            setting.titleRes == R.string.setting_ad_block_lists -> Intent(this, AdBlockSettingActivity::class.java)
            // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed; the
            // early return skips startActivity.
            setting.titleRes == R.string.setting_translate_filter -> return run { lifecycleScope.launch { settingCoroutine(this@SettingActivity) } }
            // Returns so the dialog replaces navigation; any unmatched title also returns without
            // starting anything.
            setting.titleRes == R.string.setting_pdf_paper_size -> return choosePaperSize()
            else -> return
        }
        startActivity(intent)
    }

    // The PDF paper size, stored by DialogClickListener 1 under "pdf_paper_size"
    private fun choosePaperSize() {
        // Names follow PaperSize.entries order, so the checked index matches the stored int; a
        // size with no label falls back to its id.
        val names = PaperSize.entries.map { it.mediaSize.getLabel(packageManager) ?: it.mediaSize.id }.toTypedArray<CharSequence>()
        // Preselects the stored index, or the first size when the key has never been written.
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(R.string.setting_pdf_paper_size)
            .setSingleChoiceItems(names, preferences.prefs.getInt("pdf_paper_size", 0), DialogClickListener(1, LanguagePicker(this, 1)))
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the last category before the first composition, so the screen reopens on the
        // page that was last shown.
        sharedValue?.let { viewModel.select(it) }
        setContent {
            // The lambda is remembered under a fixed key with tracking on, so recompositions reuse
            // the same SettingsContent instance.
            SettingsScreen.screen(false, rememberComposableLambda(1253093696, true, SettingsContent(viewModel, this, getString(R.string.settings_title))))
        }
    }

    /**
     * A companion var lives as long as the process, so it survives recreating this activity but
     * not the process being killed.
     */
    companion object {
        /** The category shown last, shown again when the screen opens. */
        var sharedValue: SettingsCategory? = null
    }
}
