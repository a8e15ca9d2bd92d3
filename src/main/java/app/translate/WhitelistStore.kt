/*
 * Host list named WHITELIST, loaded from hosts.txt when constructed.
 */
package app.translate

import android.content.Context

internal class WhitelistStore(context: Context) : HostListBase(context) {

    override val listName: String = "WHITELIST"

    init {
        loadHosts("hosts.txt")
    }
}
