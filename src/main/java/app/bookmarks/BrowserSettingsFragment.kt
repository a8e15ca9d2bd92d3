package app.bookmarks

import android.content.SharedPreferences
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.browser.SettingsScreen
import app.ui2.PreferenceContent
import app.util.AppPreferences
import org.koin.core.context.GlobalContext

/**
 * The HTTP sign-in dialog of the page at [arg] (its host): a user name and password, answered
 * through [loginAction]; the login can be saved for the host ([getSettings]).
 */
class BrowserSettingsFragment(@JvmField val arg: Any?, val loginAction: (String, String) -> Any?) : BaseDialogFragment() {
    val settings = LoginSettings(GlobalContext.get().get<AppPreferences>().prefs)
    /** The browser settings sheet's choices (GptActionsContent3 variant 2). */
    val preferences = app.state.BrowserOptions(GlobalContext.get().get<AppPreferences>().prefs)

    // Until app.ui.ScreenContent is built, its kind 15 (the same states around PreferenceContent)
    // shows as plain Compose.
    override fun setupContent() {
        composeView.setContent {
            val save = remember { mutableStateOf<Any?>(settings.firstValue()) }
            val show = remember { mutableStateOf<Any?>(settings.secondValue()) }
            val name = remember { mutableStateOf<Any?>(settings.valueFor(arg as String)) }
            val password = remember { mutableStateOf<Any?>(settings.secondValueFor(arg as String)) }
            SettingsScreen.screen(false, rememberComposableLambda(-123633268, true, PreferenceContent(save, this, show, name, password)))
        }
    }

    /** Answers the sign-in request with [name] and [password], saving them for the host when [save] is on. */
    fun submit(name: String, password: String, save: Boolean, show: Boolean) {
        settings.save(arg as String, name, password, save, show)
        loginAction(name, password)
        dismiss()
    }
}

/** Saved logins by host, and the dialog's last choices: save the login, show the password. */
class LoginSettings(private val prefs: SharedPreferences) {
    fun firstValue(): Boolean = prefs.getBoolean("login_save", false)

    fun secondValue(): Boolean = prefs.getBoolean("login_show_password", false)

    fun valueFor(host: String): String = prefs.getString("login_name_$host", "")!!

    fun secondValueFor(host: String): String = prefs.getString("login_password_$host", "")!!

    fun save(host: String, name: String, password: String, save: Boolean, show: Boolean) {
        val editor = prefs.edit().putBoolean("login_save", save).putBoolean("login_show_password", show)
        if (save) editor.putString("login_name_$host", name).putString("login_password_$host", password)
        else editor.remove("login_name_$host").remove("login_password_$host")
        editor.apply()
    }
}
