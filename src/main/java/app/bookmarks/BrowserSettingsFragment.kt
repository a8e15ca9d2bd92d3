package app.bookmarks

import app.dispatch.DispatchLambda
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import app.ui.ScreenContent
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

    /** Runs when the dialog closes unanswered (Cancel, Back): the request is refused. */
    var onCancel: () -> Unit = {}
    private var answered = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!answered) onCancel()
    }

    override fun setupContent() {
        composeView.setContent(ScreenContent(15, this) as @Composable () -> Unit)
    }

    /**
     * Answers the sign-in request with [name] and [password] and closes (DispatchLambda 11 through
     * the browser's DispatchLambda 7), saving them for the host when [save] is on.
     */
    fun submit(name: String, password: String, save: Boolean, show: Boolean) {
        answered = true
        settings.save(arg as String, name, password, save, show)
        DispatchLambda(11, this)(name, password)
    }
}

/** Saved logins by host, and the dialog's last choices: save the login, show the password. */
class LoginSettings(private val prefs: SharedPreferences) {
    fun saveLogin(): Boolean = prefs.getBoolean("login_save", false)

    fun showPassword(): Boolean = prefs.getBoolean("login_show_password", false)

    fun savedName(host: String): String = prefs.getString("login_name_$host", "")!!

    fun savedPassword(host: String): String = prefs.getString("login_password_$host", "")!!

    fun save(host: String, name: String, password: String, save: Boolean, show: Boolean) {
        val editor = prefs.edit().putBoolean("login_save", save).putBoolean("login_show_password", show)
        if (save) editor.putString("login_name_$host", name).putString("login_password_$host", password)
        else editor.remove("login_name_$host").remove("login_password_$host")
        editor.apply()
    }
}
