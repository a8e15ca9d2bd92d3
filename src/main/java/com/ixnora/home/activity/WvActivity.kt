package com.ixnora.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui2.ChooserWebChromeClient
import app.ui2.WvActivityCallbacks
import app.ui2.WvUiTask
import com.google.android.play.core.review.ReviewManager
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import java.util.Timer
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject

/**
 * The other web view screen: the site chosen on AdActivity ("Browserxm"), a web page's file choice
 * (ChooserWebChromeClient kind 0) launched through resultLauncher and answered by WvActivityCallbacks,
 * a banner loaded at once and each minute, and the Play review asked for after a minute (WvUiTask 0, 1).
 */
class WvActivity : AppCompatActivity() {
    lateinit var binding: WvBinding
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WvActivityCallbacks(this))
    val reviewManager: Lazy<ReviewManager> = inject()
    val adSize: BannerAdSize by lazy {
        val metrics = resources.displayMetrics
        BannerAdSize.inlineSize(this, (metrics.widthPixels / metrics.density).roundToInt(), 50)
    }
    private val timer = Timer(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WvBinding.inflate(layoutInflater)
        setContentView(binding.a)
        binding.b.settings.javaScriptEnabled = true
        binding.b.webViewClient = WebViewClient()
        binding.b.webChromeClient = ChooserWebChromeClient(this)
        binding.c.setOnClickListener { startActivity(Intent(this, AdActivity::class.java)) }
        timer.schedule(WvUiTask(this, 0), 0L, 60_000L)
        timer.schedule(WvUiTask(this, 1), 60_000L)
        getSharedPreferences("APP_SETTINGS", MODE_PRIVATE).getString("Browserxm", null)
            ?.takeIf(URLUtil::isNetworkUrl)?.let(binding.b::loadUrl)
    }

    /** Loads an ad of the given size into the banner and returns the banner. */
    fun loadBanner(adSize: BannerAdSize): BannerAdView = binding.d.apply {
        setAdUnitId("R-M-XXXXXXX-X")
        setAdSize(adSize)
        loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
