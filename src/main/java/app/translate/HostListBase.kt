package app.translate

import android.content.Context
import org.koin.core.component.KoinComponent

/**
 * A named list of hosts read from an asset file, one host a line (blank lines skipped). A subclass
 * names it by overriding either listName or getName; each name gives the other.
 */
abstract class HostListBase(private val context: Context) : KoinComponent {
    /** The hosts read so far, in file order. */
    val hosts = LinkedHashSet<String>()

    open val listName: String
        get() = getName()

    open fun getName(): String = listName

    fun loadHosts(fileName: String) {
        context.assets.open(fileName).bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filterTo(hosts) { it.isNotEmpty() }
        }
    }
}
