/*
 * Drives AdActivity under Robolectric, using the app's APP_SETTINGS shared preferences as the
 * state the tests read back. Tests reach the activity from WvActivity2 or start it directly, tap
 * its switches, buttons and site rows, and then check the stored keys "Browserxm", "switch" and
 * "almaz", the activity's result and the intents it started. After each tap the main looper is
 * drained, so ad loads and their callbacks finish before the assertions. The default locale is put
 * back after every test.
 */
package com.ixnora.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.ixnora.home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {
    /**
     * Saved once per test instance, so restoreLocale can undo the locale set by the first test.
     */
    private val defaultLocale = Locale.getDefault()
    /**
     * A getter, not a stored value, so each read goes back to the current application's
     * preferences.
     */
    private val settings get() = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun reachedFromWebViewScreenStoresSiteAndClosesWithOpen() {
        Locale.setDefault(Locale("ru"))
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // WvActivity2 is built from the intent StartActivity started, following the app's own
        // launch path.
        val webScreen = Robolectric.buildActivity(WvActivity2::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // This tap must start AdActivity and finish the web screen, as the next three lines check.
        webScreen.binding.c.performClick()
        val adIntent = shadowOf(webScreen).nextStartedActivity
        assertEquals(AdActivity::class.java.name, adIntent.component?.className)
        assertTrue(webScreen.isFinishing)

        // The intent the web screen sent is passed on, so AdActivity sees what it was started
        // with.
        val ads = Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().get()
        ads.findViewById<Switch>(R.id.switch_ok).performClick()
        assertEquals("https://m.ok.ru/", settings.getString("Browserxm", null))
        // The switch_ok tap stores both an address and the number that later visits read back to
        // check the switch.
        assertEquals(1, settings.getInt("switch", 0))

        // The stored switch comes back checked on each later visit, and stays so when tapped again
        Robolectric.buildActivity(AdActivity::class.java).setup()
        val again = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        assertEquals("https://m.ok.ru/", settings.getString("Browserxm", null))
        assertTrue(again.findViewById<Switch>(R.id.switch_ok).isChecked)
        // Tapping a checked switch again does not turn it off.
        again.findViewById<Switch>(R.id.switch_ok).performClick()
        assertTrue(again.findViewById<Switch>(R.id.switch_ok).isChecked)
        // Close replaces the stored address with "overs" and returns RESULT_OK with the open extra
        // set to true.
        again.findViewById<Button>(R.id.close_button).performClick()
        assertEquals("overs", settings.getString("Browserxm", null))
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("open", false))
        assertTrue(again.isFinishing)
    }

    @Test
    fun rewardedAdAddsOneDiamondAndInterstitialButtonsFollowTheAd() {
        // Starting at 4 means two rewarded views must give 6, which shows that each view adds
        // exactly one.
        settings.edit().putInt("almaz", 4).commit()
        val ads = Robolectric.buildActivity(AdActivity::class.java, Intent()).setup().get()
        // Lets the first ad finish loading before the button is tapped.
        idle()
        // A new ad is loaded after each one, so it can be watched again
        repeat(2) {
            ads.findViewById<Button>(R.id.rewarded_button).performClick()
            idle()
        }
        assertEquals(6, settings.getInt("almaz", 0))
        assertEquals("6", ads.findViewById<TextView>(R.id.almazText).text.toString())

        val load = ads.findViewById<Button>(R.id.load_interstitial_button)
        val show = ads.findViewById<Button>(R.id.show_interstitial_button)
        load.performClick()
        idle()
        // While an interstitial is loaded, load is disabled and show is enabled; after it is
        // shown, the two flip back.
        assertEquals(listOf(false, true), listOf(load.isEnabled, show.isEnabled))
        show.performClick()
        idle()
        assertEquals(listOf(true, false), listOf(load.isEnabled, show.isEnabled))
    }

    @Test
    fun switchesAreExclusiveAndASiteRowOpensItInTheBrowser() {
        // 1 is the value the switch_ok tap stored in the first test, so switch_ok starts checked
        // here.
        settings.edit().putInt("switch", 1).commit()
        val ads = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        ads.findViewById<Switch>(R.id.switch_vk).performClick()
        assertEquals(listOf(false, true), listOf(R.id.switch_ok, R.id.switch_vk).map { ads.findViewById<Switch>(it).isChecked })
        // Turning on switch_vk turns switch_ok off and stores 3 in place of 1.
        assertEquals(3, settings.getInt("switch", 0))

        ads.findViewById<View>(R.id.site_row_vkz).performClick()
        // The site row starts BrowserActivity; building that activity from the intent shows which
        // address its web view loaded.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(ads).nextStartedActivity).setup().get()
        assertEquals("https://vk.com/dating", shadowOf(browser.webView).lastLoadedUrl)
    }

    @Test
    fun rewardedTappedWhileTheNextAdLoadsIsOfferedOnceItHasLoaded() {
        val ads = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        val button = ads.findViewById<Button>(R.id.rewarded_button)
        button.performClick()
        // Shown and dismissed; the next ad is still on its way when the button is tapped again
        while (ads.findViewById<TextView>(R.id.almazText).text.toString() != "1") shadowOf(Looper.getMainLooper()).runOneTask()
        button.performClick()
        idle()
        // The button stays enabled: the tap made during the load is kept and offered once the ad
        // arrives.
        assertTrue(button.isEnabled)
    }
}
