package app.translate

import android.view.ViewGroup

/**
 * Holds the view group that a translation page's popup web views are added to; a page closing its
 * window removes the web view from it (ChooserWebChromeClient kind 2).
 */
class TranslateHost(val webviewParent: ViewGroup)
