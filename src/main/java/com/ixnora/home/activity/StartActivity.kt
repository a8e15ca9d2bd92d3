/*
 * Sends the user on to one of two screens based on the device language, starts loading an
 * interstitial ad and counts app entries in shared preferences. onCreate opens BrowserActivity
 * when the language is in a fixed list or is "in", and WvActivity2 otherwise, calling finish right
 * away. The rest of onCreate still runs after finish. The permission callback makes the same
 * choice again, and onDestroy detaches the ad listeners and drops both ad references.
 */
package com.ixnora.home.activity

import android.content.Intent
import android.os.Bundle
import app.ads.InterstitialLoadListener
import app.permissions.PermissionResultHandler
import app.reorder.ActivityInitializer
import androidx.activity.enableEdgeToEdge
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Locale

class StartActivity : AppCompatActivity() {
    /**
     * Nullable because onDestroy clears it.
     */
    var interstitialAdLoader: InterstitialAdLoader? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Set in onCreate and read again in onRequestPermissionsResult, so both places send the user
     * to the same screen.
     */
    var isLanguageSupported: Boolean = false

    val permissionRequestCode = 42

    /**
     * Runs when the activity is constructed, before onCreate, so this result registration happens
     * before the activity starts.
     */
    init {
        lazy(ActivityInitializer(11, this))
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(29, this))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        enableEdgeToEdge()

        // Device languages that open the browser screen; any other goes to the web view screen
        val deviceLanguage = Locale.getDefault().language
        // Example: a device set to Spanish reports "es", which is in the list, so BrowserActivity
        // opens. A device reporting "de" is not in the list, so WvActivity2 opens.
        isLanguageSupported = listOf(
            "az", "en", "es", "fl", "id", "pt", "aze", "eng", "esl", "fil", "ind", "por", "spa"
        ).contains(deviceLanguage)
        // Android names Indonesian ("id") by its old code, "in"
        if (deviceLanguage == "in") isLanguageSupported = true
        // The two checks are opposites, so exactly one screen is started.
        if (isLanguageSupported) {
            startActivity(Intent(this, BrowserActivity::class.java))
            finish()
        }
        if (!isLanguageSupported) {
            startActivity(Intent(this, WvActivity2::class.java))
            finish()
        }

        interstitialAdLoader = InterstitialAdLoader(this).apply {
            // Inside apply, this refers to the loader, so the listener is given the activity
            // through this@StartActivity.
            setAdLoadListener(InterstitialLoadListener(23, this@StartActivity ))
        }
        AdRequestConfiguration.Builder("R-M-XXXXXXX-X").build().let { adRequestConfiguration ->
            interstitialAdLoader?.loadAd(adRequestConfiguration)
        }

        val sharedPrefsWriter = getSharedPreferences("APP_SETTINGS", 0)
        // Example: a stored "enter" value of 4 is saved as 5. A missing key counts as 0, so it is
        // saved as 1.
        sharedPrefsWriter.edit().putInt(
            "enter",
            sharedPrefsWriter.getInt(
                "enter", 0
            ) + 1
        ).run {
            apply()
            commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read, and only when the request code is 42.
        if (requestCode == this.permissionRequestCode && grantResults.isNotEmpty()) {
            val permissionResult = grantResults[0]
        }
        if (isLanguageSupported) {
            startActivity(Intent(this, BrowserActivity::class.java))
            finish()
        }
        if (!isLanguageSupported) {
            startActivity(Intent(this, WvActivity2::class.java))
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listeners before dropping the references means the ad objects no longer
        // hold callbacks into this destroyed activity.
        interstitialAdLoader.apply { this?.setAdLoadListener(null) }
        interstitialAdLoader = null
        interstitialAd.apply { this?.setAdEventListener(null) }
        interstitialAd = null
    }

    companion object {
        const val defaultCode = 0
    }
}
