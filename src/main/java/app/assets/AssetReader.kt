package app.assets

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Reads an asset of the app as text.
 */
object AssetReader : KoinComponent {
    fun read(name: String): String = get<Context>().assets.open(name).bufferedReader().use { it.readText() }
}
