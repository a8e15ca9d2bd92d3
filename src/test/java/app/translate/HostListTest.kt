/*
 * Checks that each host list loads its hosts from its file, in file order, and reports its list
 * name: WhitelistStore through getName() and JavaScriptHostList through listName.
 */
package app.translate

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HostListTest {
    /**
     * Both stores are built on Robolectric's application context, which is how they reach their
     * files.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun hostListsLoadTheirFiles() {
        val whitelist = WhitelistStore(context)
        assertEquals(listOf("example.com", "example.org"), whitelist.hosts.toList())
        assertEquals("WHITELIST", whitelist.getName())
        val javaScript = JavaScriptHostList(context)
        assertEquals(listOf("example.net", "example.edu"), javaScript.hosts.toList())
        assertEquals("JAVASCRIPT", javaScript.listName)
    }
}
