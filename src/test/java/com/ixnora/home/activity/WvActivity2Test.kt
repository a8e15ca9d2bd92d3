/*
 * Tests WvActivity2. The first page loaded comes from "Browserxm" in APP_SETTINGS, and the banner
 * is the binding's d view. Running a WvAdTask after bannerAd is cleared must set bannerView to
 * that same view. The web chrome client's file chooser must start a GET_CONTENT request for
 * openable files and hold the given callback.
 */
package com.ixnora.home.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import app.ui2.WvAdTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WvActivity2Test {
    /**
     * Runs every queued main looper task without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsStoredSiteAndLoadsAndRefreshesBanner() {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE).edit()
            .putString("Browserxm", "https://m.vk.com/").commit()
        val activity = Robolectric.buildActivity(WvActivity2::class.java).setup().get()
        idle()
        assertEquals("https://m.vk.com/", shadowOf(activity.webView).lastLoadedUrl)
        assertSame(activity.binding.d, activity.bannerAd)

        // bannerAd is cleared first, so the task runs with no banner set.
        activity.bannerAd = null
        WvAdTask(activity, activity.adSize, 1).run()
        idle()
        assertSame(activity.binding.d, activity.bannerView)
    }

    @Test
    fun fileChooserAsksForAnOpenableFile() {
        val activity = Robolectric.buildActivity(WvActivity2::class.java).setup().get()
        val callback = ValueCallback<Array<Uri>> {}
        // A true return means the client handles the chooser itself.
        assertTrue(shadowOf(activity.webView).webChromeClient!!.onShowFileChooser(activity.webView, callback, null))
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertTrue(request.hasCategory(Intent.CATEGORY_OPENABLE))
        // The activity must hold the very callback it was given.
        assertSame(callback, activity.filePathCallback)
    }
}
