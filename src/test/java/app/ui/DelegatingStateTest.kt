/*
 * Checks that DelegatingState forwards reads, writes and destructuring to the wrapped
 * MutableState, that snapshot read tracking sees the wrapped state, and that the wrapper exposes
 * the CoroutineContext it was built with.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatingStateTest {
    @Test
    fun readsAndWritesGoToTheWrappedState() {
        val inner = mutableStateOf<Any?>(1)
        val state = DelegatingState(inner, CoroutineName("produce"))

        state.value = 2
        assertEquals(2, inner.value)
        inner.value = 3
        assertEquals(3, state.value)
        val (current, set) = state
        set(4)
        // current was captured at destructuring, so it stays 3 after set(4) changes the wrapped
        // state.
        assertEquals(3, current)
        assertEquals(4, inner.value)
        assertEquals("produce", state.coroutineContext[CoroutineName]?.name)

        // A read through the wrapper is a read of the wrapped snapshot state.
        val reads = mutableSetOf<Any>()
        Snapshot.observe(readObserver = { reads += it }) { state.value }
        // The observer records the inner state object itself, so anything tracking reads through
        // the wrapper is tied to changes of inner.
        assertTrue(inner in reads)
    }
}
