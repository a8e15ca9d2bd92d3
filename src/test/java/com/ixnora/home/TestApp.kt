package com.ixnora.home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Method
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * The app as Robolectric runs it in tests (found by its name, "Test" + App): after each test it runs
 * what is left on the main looper. Robolectric drops queued work when it resets the looper, and
 * Compose's main dispatcher, once its wake-up is dropped, never runs again in that test JVM: before
 * each test it runs what it holds, which wakes it again.
 * Before each test, the process-wide AndroidViewModelFactory is let go: kept, it would hand the
 * application of the first test (its files and databases) to every later AndroidViewModel.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        com.ixnora.home.activity.ComposeScreen.resumeComposeDispatcher()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        // The frames a last state change asked for run too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
