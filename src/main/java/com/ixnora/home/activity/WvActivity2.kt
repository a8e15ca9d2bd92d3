package com.ixnora.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.handlers.ViewClickListener
import app.ui2.ChooserWebChromeClient
import app.ui2.LayoutReadyListener
import app.ui2.WvAdTask
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import java.util.Timer
import kotlin.math.roundToInt

/**
 * The web view screen that StartActivity opens for device languages the browser screen does not serve:
 * the site chosen on AdActivity (stored as "Browserxm"), a banner under it that loads after the first
 * layout and reloads every minute, and a button that opens AdActivity.
 */
class WvActivity2 : AppCompatActivity() {
    lateinit var webView: WebView
    lateinit var binding: WvBinding
    var bannerAd: BannerAdView? = null
    /** The same banner, under the name the refresh task (AdSizeUpdater) sets. */
    var bannerView: BannerAdView? by this::bannerAd
    val adSize: BannerAdSize by lazy {
        val metrics = resources.displayMetrics
        BannerAdSize.inlineSize(this, (metrics.widthPixels / metrics.density).roundToInt(), 50)
    }
    /** The web page's pending file choice, answered by resultLauncher's result. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
            filePathCallback = null
        }
    private val bannerTimer = Timer(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WvBinding.inflate(layoutInflater)
        setContentView(binding.a)
        webView = binding.b
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = ChooserWebChromeClient(this)
        binding.c.setOnClickListener(ViewClickListener(3, this))
        binding.d.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(1, this))
        bannerTimer.schedule(WvAdTask(this, adSize, 0), 60_000L, 60_000L)
        getSharedPreferences("APP_SETTINGS", MODE_PRIVATE).getString("Browserxm", null)
            ?.takeIf(URLUtil::isNetworkUrl)?.let(webView::loadUrl)
    }

    /** Loads an ad of the given size into the banner and returns the banner. */
    fun loadBanner(adSize: BannerAdSize): BannerAdView = binding.d.apply {
        setAdUnitId("R-M-XXXXXXX-X")
        setAdSize(adSize)
        loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        bannerTimer.cancel()
        super.onDestroy()
    }
}
