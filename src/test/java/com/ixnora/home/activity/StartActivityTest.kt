/*
 * Checks where StartActivity sends a user by device language. With "en" it starts BrowserActivity,
 * with "de" it starts WvActivity2, both at launch and after a granted permission result. Each
 * launch also raises the "enter" count in APP_SETTINGS. The default locale is global, so it is put
 * back after the test.
 */
package com.ixnora.home.activity

import android.content.Context
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /** Starts StartActivity under [language]; returns the class names it starts, at launch and on a permission result. */
    private fun routes(language: String): List<String?> {
        Locale.setDefault(Locale(language))
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val atLaunch = shadowOf(activity).nextStartedActivity.component?.className
        activity.onRequestPermissionsResult(activity.permissionRequestCode, emptyArray(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        return listOf(atLaunch, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun routesByDeviceLanguageAndCountsLaunches() {
        val browser = BrowserActivity::class.java.name
        val webView = WvActivity2::class.java.name
        assertEquals(listOf(browser, browser), routes("en"))
        assertEquals(listOf(webView, webView), routes("de"))
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
        // The two routes calls are two launches, so the count reads 2.
        assertEquals(2, settings.getInt("enter", 0))
    }
}
