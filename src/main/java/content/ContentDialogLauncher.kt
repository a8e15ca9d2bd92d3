package content

import app.translate.DialogHost
import app.ui2.BaseDialogLauncher
import com.ixnora.home.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The erotic list type: its own list of entries and dialog title, on the app's Context from Koin. */
class ContentDialogLauncher : BaseDialogLauncher(), KoinComponent {
    private val host by lazy { DialogHost(get(), "erotic") }

    override fun createDialogHost(): DialogHost = host

    override fun getDialogId(): Int = R.string.data_list_erotic
}
