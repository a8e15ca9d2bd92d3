package com.ixnora.home.activity

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.webkit.WebView
import com.ixnora.home.R
import com.yandex.mobile.ads.banner.BannerAdView

/** WvActivity2's views (layout activity_wv2): a root, b the web view, c the sites button, d the banner. */
class WvBinding(val a: LinearLayout, val b: WebView, val c: Button, val d: BannerAdView) {
    companion object {
        fun inflate(inflater: LayoutInflater): WvBinding {
            val root = inflater.inflate(R.layout.activity_wv2, null, false) as LinearLayout
            return WvBinding(root, root.findViewById<WebView>(R.id.wv_web_view),
                root.findViewById<Button>(R.id.wv_sites_button), root.findViewById<BannerAdView>(R.id.wv_banner))
        }
    }
}
