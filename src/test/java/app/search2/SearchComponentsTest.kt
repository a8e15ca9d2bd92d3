/*
 * Checks that SearchComponents' getKoin, used on any KoinComponent, returns the global Koin the
 * app started. After stopKoin clears the global context, the same call must throw
 * IllegalStateException.
 */
package app.search2

import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchComponentsTest {
    @Test
    fun koinLookUpFindsTheAppsKoinAndFailsOnceItIsStopped() {
        val component = object : KoinComponent {}
        assertSame(GlobalContext.get(), with(SearchComponents) { component.getKoin() })
        stopKoin()
        assertThrows(IllegalStateException::class.java) { with(SearchComponents) { component.getKoin() } }
    }
}
