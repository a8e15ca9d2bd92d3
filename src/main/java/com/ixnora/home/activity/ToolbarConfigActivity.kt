/*
 * Shows a Compose screen for choosing toolbar items and applies a stored app language before the
 * activity's context is attached. attachBaseContext and onCreate share one settings accessor that
 * is built on first use. onCreate turns the stored toolbar items into selectable items for the
 * content, and on API 30 and newer it hides the status bar.
 */
package com.ixnora.home.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.SettingsAccessor
import app.ui2.ToolbarConfigContentLambda
import app.ui2.toSelectableItems
import java.util.Locale

class ToolbarConfigActivity : ComponentActivity() {
    /**
     * SYNCHRONIZED ensures the accessor is built only once; the first use is in attachBaseContext,
     * before onCreate.
     */
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingsAccessor(6, this))

    override fun attachBaseContext(newBase: Context) {
        // An empty language code leaves the incoming context as it is. Otherwise a tag such as
        // "pt-BR" becomes a locale that is set as the process default and put into a new
        // configuration context, so resources load in that language.
        if (settingsLazy.value.languageCode().isNotEmpty()){
            val locale = Locale.forLanguageTag(settingsLazy.value.languageCode())
            Locale.setDefault(locale)
            val resources = newBase.resources
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            val context: Context = newBase.createConfigurationContext(config)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val list = settingsLazy.value.toolbarItems().toSelectableItems()
        setContent(null,
            composableLambdaInstance(-1941750671, true, ToolbarConfigContentLambda(list, this, 1)) as @Composable () -> Unit)
        // On API 30 and newer, the content is drawn behind the system bars and the status bar is
        // hidden when an insets controller exists. On older versions only the fullscreen flag is
        // cleared.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
            val windowInsetsController = this.window.insetsController
            if (windowInsetsController != null) { windowInsetsController.hide(WindowInsets.Type.statusBars()) }
        }
        else { window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) }
    }

    companion object {
        const val defaultCode = 0
    }
}
