package com.ixnora.home.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/**
 * The browser screen: a web view that opens the home page.
 */
class BrowserActivity : AppCompatActivity() {
    val homePageUrl = "about:blank"

    lateinit var webView: WebView

    /** The screen's views as the banner code (LayoutReadyListener kind 0) reads them; not built yet. */
    lateinit var binding: BrowserBinding
    var bannerAd: BannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(homePageUrl)
    }

    /** Loads an ad of the given size into the inline banner (binding.c) and returns the banner. */
    fun loadBanner(adSize: BannerAdSize): BannerAdView = (binding.c as BannerAdView).apply {
        setAdUnitId("R-M-XXXXXXX-X")
        setAdSize(adSize)
        loadAd(AdRequest.Builder().build())
    }
}

/** BrowserActivity's views: c the inline banner. */
class BrowserBinding(val c: View)
