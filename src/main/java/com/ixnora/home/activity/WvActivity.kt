package com.ixnora.home.activity

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * The other web view screen (nothing starts it yet): a web page's file choice (ChooserWebChromeClient
 * kind 0) is launched through resultLauncher and answered from its result.
 */
class WvActivity : AppCompatActivity() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
            filePathCallback = null
        }
}
