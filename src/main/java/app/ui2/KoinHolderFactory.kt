package app.ui2

import androidx.activity.ComponentActivity
import app.dialogs.DialogHelper
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

/** Gives [activity]'s DialogHelper, built by [koin] for that activity on first use, as value. */
class KoinHolderFactory(private val activity: ComponentActivity, private val koin: Koin) {
    val value: Any by lazy { koin.get<DialogHelper> { parametersOf(activity) } }
}
