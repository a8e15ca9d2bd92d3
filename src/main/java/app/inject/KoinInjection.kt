package app.inject

import android.content.Context
import org.koin.core.component.KoinComponent

/**
 * Koin look-ups run as lazy initialisers for the KoinComponent [owner]. Kinds 2, 3 and 7 (the three
 * list types of app.ui2.KoinComponentHolder) get the app's Context, where those lists are kept.
 */
class KoinInjection(val kind: Int, val owner: Any) : () -> Any {
    override fun invoke(): Any = (owner as KoinComponent).getKoin().get<Context>()
}
