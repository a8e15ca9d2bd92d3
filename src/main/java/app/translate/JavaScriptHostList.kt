/*
 * Host list whose constructor has the base class load javaHosts.txt, and which reports its name as
 * JAVASCRIPT.
 */
package app.translate

import android.content.Context

class JavaScriptHostList(context: Context) : HostListBase(context) {
    private val name: String = "JAVASCRIPT"
    init {
        loadHosts("javaHosts.txt")
    }

    override fun getName(): String {
        return name
    }
}
