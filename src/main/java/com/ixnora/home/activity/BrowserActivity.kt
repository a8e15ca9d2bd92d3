package com.ixnora.home.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * The browser screen: a web view that opens the home page.
 */
class BrowserActivity : AppCompatActivity() {
    val homePageUrl = "about:blank"

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(homePageUrl)
    }
}
