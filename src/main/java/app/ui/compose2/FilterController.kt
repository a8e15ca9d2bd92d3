package app.ui.compose2

import android.view.View

/**
 * The views of AdActivity's screen (layout 0x7f0c0023), in the constructor order AdActivity passes
 * them: root, the close and three interstitial buttons, the feed list, the rewarded button and the
 * four site switches.
 */
class FilterController(
    val root: View,
    val closeButton: View,
    val loadInterstitialButton: View,
    val showInterstitialButton: View,
    val repeatInterstitialButton: View,
    val feedRecycler: View,
    val rewardedButton: View,
    val switchOkz: View,
    val switchVk: View,
    val switchVkz: View,
    val switchOk: View,
)
