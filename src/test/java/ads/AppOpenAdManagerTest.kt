/*
 * Checks through Robolectric when the application's app-open ad manager replaces the ad it holds.
 * Starting the app through StartActivity shows the loaded ad and puts a new one in its place,
 * while recreating WvActivity2 keeps the same ad. Each test idles the main looper so posted
 * loading work finishes before the ad is read.
 */
package ads

import android.os.Looper
import com.ixnora.home.App
import com.ixnora.home.activity.StartActivity
import com.ixnora.home.activity.WvActivity2
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppOpenAdManagerTest {
    @Test
    fun theLoadedAdShowsWhenTheAppStarts() {
        val manager = (RuntimeEnvironment.getApplication() as App).appOpenAdManager
        // Idling first lets the first ad finish loading, and the !! on the next line fails the
        // test if none arrived.
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = manager.appOpenAd!!
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Starts whichever activity StartActivity launched, read from the intent Robolectric
        // recorded, so the test follows the real start path without naming the target class.
        Robolectric.buildActivity(Class.forName(shadowOf(start).nextStartedActivity.component!!.className) as Class<android.app.Activity>).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Shown and dismissed: the next ad is loaded in its place
        assertNotSame(loaded, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
    }

    @Test
    fun turningTheDeviceShowsNoAppOpenAd() {
        val manager = (RuntimeEnvironment.getApplication() as App).appOpenAdManager
        val screen = Robolectric.buildActivity(WvActivity2::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = manager.appOpenAd!!
        // recreate() stands in for a configuration change such as turning the device, and the same
        // ad object must survive it.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(loaded, manager.appOpenAd)
    }
}
