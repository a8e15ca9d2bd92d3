/*
 * Runs an ad screen and a picker of four sites. onCreate inflates a layout, checks that each view
 * it needs exists, and wraps the chosen views in a FilterController binding; the rest of the
 * activity reaches those views through casts. Each switch stands for one site address. A click
 * writes that address under "Browserxm" and the switch number under "switch" in the APP_SETTINGS
 * preferences, and on start the stored number checks the matching switch. A rewarded ad loads at
 * once, and each reward adds one to the "almaz" count on screen. An interstitial ad is loaded,
 * shown and shown again only from buttons whose enabled states follow its progress, while a feed
 * ad fills the recycler.
 */
package com.ixnora.home.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.compose2.FilterController
import app.ui2.AdActivityClickListener
import app.ui2.FeedAdListener
import app.ui2.SwitchResetListener
import com.ixnora.home.R
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.feed.FeedAdAppearance
import com.yandex.mobile.ads.feed.FeedAdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlin.properties.Delegates
import kotlin.math.roundToInt

class AdActivity : AppCompatActivity() {

    /**
     * Both are set in onCreate. The adapter wraps this feed ad and is what the recycler shows.
     */
    private lateinit var feedAd: FeedAd
    private lateinit var feedAdapter: FeedAdAdapter
    /**
     * Holds an interstitial from its successful load until it is dismissed. While it is null, the
     * show and repeat paths do nothing.
     */
    private var interstitialAd: InterstitialAd? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Created in onCreate, which also starts its first load. Its load listener fills rewardedAd.
     */
    var rewardedAdLoader: RewardedAdLoader? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Built by hand in onCreate from the inflated views. Each use of its views here casts them to
     * the widget type.
     */
    private lateinit var binding: FilterController
    /**
     * GetEnabledSwitch reads only the enabled flags of these four switches, not their checked
     * state.
     */
    lateinit var switchOk : Switch
    lateinit var switchOkz : Switch
    lateinit var switchVk : Switch
    lateinit var switchVkz : Switch
    /**
     * Shows the stored "almaz" count. It is written at start and again on each reward.
     */
    private lateinit var almazText: TextView

    /**
     * Two separate instances: the adapter receives this one for events, and the feed ad receives
     * the next one for load results.
     */
    private val feedEventListener = FeedAdListener()
    private val feedLoadListener = FeedAdListener()
    private val builder = StringBuilder()
    /**
     * Screen width in dp, set in onCreate before the feed appearance reads it. Delegates.notNull
     * throws if it is read before it is set.
     */
    private var screenWidthDp: Int by Delegates.notNull()

    /**
     * Maps switchOk, switchOkz, switchVk and switchVkz to 1 to 4. Each later check overwrites an
     * earlier one, so when several are enabled the last in that order wins: switchOkz and
     * switchVkz enabled gives 4. With none enabled it returns 0.
     */
    fun GetEnabledSwitch():Int
    {
        var retint = 0
        // All four enabled means no switch was picked on this visit: the stored one stands.
        if (switchOk.isEnabled && switchOkz.isEnabled && switchVk.isEnabled && switchVkz.isEnabled) return getSharedPreferences("APP_SETTINGS", MODE_PRIVATE).getInt("switch", 0)

        if(switchOk.isEnabled)retint = 1
        if(switchOkz.isEnabled)retint = 2
        if(switchVk.isEnabled)retint = 3
        if(switchVkz.isEnabled)retint = 4
        return retint
    }

    /**
     * Order matters here. The views must be found and the binding built before switches, ad
     * loaders and the recycler are wired, and screenWidthDp must be set before the feed appearance
     * is computed.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflate the layout and make sure every view it must contain is present
        val view = layoutInflater.inflate(2131492899, null, false)
        // Looks up a child of the inflated root by id. If the layout lacks it, this throws with
        // the resource name, so a missing view fails here rather than at first use.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views fetched without keeping the result are only checked for presence.
        requireView<TextView>(R.id.almazText)
        requireView<LinearLayout>(2131296377)
        requireView<LinearLayout>(2131296378)
        requireView<LinearLayout>(2131296379)
        val closeButton = requireView<Button>(2131296384)
        val loadInterstitialButton = requireView<Button>(2131296385)
        val showInterstitialButton = requireView<Button>(2131296386)
        val repeatInterstitialButton = requireView<Button>(2131296387)
        // The root itself is the ConstraintLayout given to the binding. The cast throws if the
        // layout's root is another type.
        val layout = view as ConstraintLayout
        val feedRecycler = requireView<RecyclerView>(2131296518)
        requireView<LinearLayout>(2131296616)
        requireView<LinearLayout>(2131296617)
        requireView<LinearLayout>(2131296618)
        requireView<LinearLayout>(2131296619)
        requireView<LinearLayout>(2131296620)
        requireView<LinearLayout>(2131296621)
        requireView<LinearLayout>(2131296622)
        requireView<LinearLayout>(2131296623)
        val rewardedButton = requireView<Button>(2131296818)
        val okzSwitch = requireView<Switch>(2131296859)
        val vkSwitch = requireView<Switch>(2131296860)
        val vkzSwitch = requireView<Switch>(2131296861)
        val okSwitch = requireView<Switch>(2131296862)
        requireView<TextView>(2131296887)
        requireView<TextView>(2131296888)
        requireView<LinearLayout>(2131296889)
        requireView<LinearLayout>(2131296890)
        requireView<TextView>(2131296891)
        // The arguments must follow FilterController's constructor order. The switches are passed
        // as okz, vk, vkz, ok.
        binding = FilterController(
            layout, closeButton, loadInterstitialButton, showInterstitialButton,
            repeatInterstitialButton, feedRecycler, rewardedButton,
            okzSwitch, vkSwitch, vkzSwitch, okSwitch
        )

        // Once the tree is attached, the activity's findViewById can reach its views.
        this.setContentView(layout);

          // Kept in fields so that GetEnabledSwitch and every click handler use the same four
          // switch objects.
          switchOk = binding.switchOk as Switch
        switchOkz  = binding.switchOkz as Switch
         switchVk = binding.switchVk as Switch
         switchVkz  = binding.switchVkz as Switch

         switchOk.setOnClickListener{

             switchOk. isEnabled = true
            switchOkz.isEnabled = false
             switchVk.isEnabled = false
             switchVkz. isEnabled = false

        }

         switchOkz.setOnClickListener{

            switchOk. isEnabled = false
            switchOkz.isEnabled = true
            switchVk.isEnabled = true
            switchVkz. isEnabled = true

        }

         switchVk.setOnClickListener{

            switchOk. isEnabled = false
            switchOkz.isEnabled = true
            switchVk.isEnabled = false
            switchVkz. isEnabled = true

        }

         switchVkz.setOnClickListener{

            switchOk. isEnabled = false
            switchOkz.isEnabled = true
            switchVk.isEnabled = true
            switchVkz. isEnabled = false

        }

        // Loading starts as soon as the activity is created, so an ad may be ready by the first
        // tap. A failed load leaves rewardedAd null and the button as it was.
        rewardedAdLoader = RewardedAdLoader(this).apply {
            setAdLoadListener(object : RewardedAdLoadListener {

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    // Kept for showRewardedAd, which clears it again on dismissal.
                    this@AdActivity.rewardedAd = rewardedAd
                    // A tap while the ad was on its way found none and left the button off
                    (binding.rewardedButton as Button).isEnabled = true
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
            })
            loadAd(AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build())
        }

        val displayMetrics = resources.displayMetrics
        // Pixels divided by density gives dp, rounded to the nearest whole number: 1080 px at
        // density 2.625 gives 411.43, stored as 411.
        screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()

        (binding.rewardedButton as Button).apply {
            setOnClickListener {
                // Shows the held rewarded ad, if one has loaded.
                showRewardedAd()
            }
        }

        (binding.closeButton as Button).apply {
            setOnClickListener {
                // Writes "overs" under "Browserxm". It then returns RESULT_OK with the launching
                // intent, now carrying open=true, and finishes.
                val strg = getSharedPreferences("APP_SETTINGS", MODE_PRIVATE)
                strg.edit {
                    putString("Browserxm", "overs")
                }
                intent.putExtra("open", true)
                setResult(RESULT_OK,intent)
                finish()
            }
        }

        (binding.loadInterstitialButton as Button).apply {
            setOnClickListener {
                loadInterstitialAd()
            }
        }

        (binding.showInterstitialButton as Button).apply {
            setOnClickListener {
                showInterstitialAd()
            }
        }

        (binding.repeatInterstitialButton as Button).apply {
            setOnClickListener {
                // Shows the held interstitial again without the button changes that
                // showInterstitialAd makes. Once the ad has been dismissed and cleared, this does
                // nothing.
                interstitialAd?.let {
                    it.show(this@AdActivity)
                }
            }
        }


        setContentView(binding.root as ConstraintLayout)
        // Looked up after the content view is set, because findViewById searches the attached
        // content.
        almazText = findViewById(R.id.almazText)
        val strg = getSharedPreferences("APP_SETTINGS", MODE_PRIVATE)
        // A missing key reads as 0.
        val isAlmaz = strg.getInt("almaz", 0)
        almazText.text = isAlmaz.toString()

        // "switch" holds the last pick, from 1 to 4, or 0 when nothing was picked. "prefload" is
        // only tested for being nonzero.
        var selectedSwitch:Int = strg.getInt( "switch" , 0)
        var selectedPrefload:Int = strg.getInt( "prefload" , 0)


        // Checks the stored switch. Its checked-change listener is cleared first, so setting
        // isChecked triggers none.
        if(selectedSwitch == 1)
        {
            switchOk.setOnCheckedChangeListener(null)
            switchOk.isChecked = true
        }

        if(selectedSwitch == 2)
        {
            switchOkz.setOnCheckedChangeListener(null)
            switchOkz.isChecked = true
        }

        if(selectedSwitch == 3)
        {
            switchVk.setOnCheckedChangeListener(null)
            switchVk.isChecked = true
        }

        if(selectedSwitch == 4)
        {
            switchVkz.setOnCheckedChangeListener(null)
            switchVkz.isChecked = true
        }


        // With a stored pick and a nonzero prefload, the address for that pick is written again.
        // The switch number stored with it comes from GetEnabledSwitch, which reflects the enabled
        // flags at this point.
        if(selectedSwitch != 0 && selectedPrefload != 0) {

            if (selectedSwitch == 1) {
                val editor = strg.edit()
                editor.putString("Browserxm", "https://m.ok.ru/")
                editor.putInt("switch", GetEnabledSwitch())
                editor.apply()
                editor.commit()
            }
            if (selectedSwitch == 2) {
                val editor = strg.edit()
                editor.putString("Browserxm", "https://ok.ru/app/dating")
                editor.putInt("switch", GetEnabledSwitch())
                editor.apply()
                editor.commit()
            }

            if (selectedSwitch == 3) {
                val editor = strg.edit()
                editor.putString("Browserxm", "https://m.vk.com/")
                editor.putInt("switch", GetEnabledSwitch())
                editor.apply()
                editor.commit()
            }
            if (selectedSwitch == 4) {
                val editor = strg.edit()
                editor.putString("Browserxm", "https://vk.com/dating")
                editor.putInt("switch", GetEnabledSwitch())
                editor.apply()
                editor.commit()
            }
        }

        // Each of these handlers enables only its own switch, so GetEnabledSwitch then returns
        // that switch's number: 1 here. That number is stored with the address, and
        // SwitchResetListener is called with index 0, one below the stored number.
        switchOk.setOnClickListener{

            switchOk. isEnabled = true
            switchOkz.isEnabled = false
            switchVk.isEnabled = false
            switchVkz. isEnabled = false

            strg.edit {
                putString("Browserxm", "https://m.ok.ru/")
                putInt("switch", GetEnabledSwitch())
                apply()
                commit()
            }
            SwitchResetListener(this, strg, 0).onClick(it)
        }

        // Same pattern: switch number 2, listener index 1.
        switchOkz.setOnClickListener{

            switchOk. isEnabled = false
            switchOkz.isEnabled = true
            switchVk.isEnabled = false
            switchVkz. isEnabled = false

            strg.edit {
                putString("Browserxm", "https://ok.ru/app/dating")
                putInt("switch", GetEnabledSwitch())
                apply()
                commit()
            }
            SwitchResetListener(this, strg, 1).onClick(it)
        }

        // Same pattern: switch number 3, listener index 2.
        switchVk.setOnClickListener{

            switchOk. isEnabled = false
            switchOkz.isEnabled = false
            switchVk.isEnabled = true
            switchVkz. isEnabled = false

            strg.edit {
                putString("Browserxm", "https://m.vk.com/")
                putInt("switch", GetEnabledSwitch())
                apply()
                commit()
            }
            SwitchResetListener(this, strg, 2).onClick(it)
        }

        // Same pattern: switch number 4, listener index 3.
        switchVkz.setOnClickListener{

            switchOk. isEnabled = false
            switchOkz.isEnabled = false
            switchVk.isEnabled = false
            switchVkz. isEnabled = true

            strg.edit {
                putString("Browserxm", "https://vk.com/dating")
                putInt("switch", GetEnabledSwitch())
                apply()
                commit()
            }
            SwitchResetListener(this, strg, 3).onClick(it)
        }


        // A site's row opens that site in the browser
        findViewById<View>(R.id.site_row_okz).setOnClickListener(AdActivityClickListener(this, 1))
        // The number is the index given to AdActivityClickListener. The rows pass 1, 2, 3 and 8,
        // and dismissing a rewarded ad passes 7.
        findViewById<View>(R.id.site_row_vk).setOnClickListener(AdActivityClickListener(this, 2))
        findViewById<View>(R.id.site_row_vkz).setOnClickListener(AdActivityClickListener(this, 3))
        findViewById<View>(R.id.site_row_ok).setOnClickListener(AdActivityClickListener(this, 8))

        // Configure container of feed ad
        val feedAdAppearance = FeedAdAppearance(
            screenWidthDp - 8 * 6,
            6.0
        )
        // The feed appearance above takes the screen width in dp minus 48: 411 dp gives 363 dp,
        // with 6.0 as its second value.
        val feedAdRequestConfiguration = FeedAdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build()
        // Create an instance of FeedAd
        feedAd = FeedAd.Builder(this, feedAdRequestConfiguration, feedAdAppearance)
            .build()
            .apply { setLoadListener(feedLoadListener) }
        // Create FeedAdAdapter which will show ads and content items in a feed.
        feedAd.preloadAd()
        builder.setLength(0)
        // Wraps the feed ad that was built and preloaded above. Its event listener is a different
        // instance from the feed ad's load listener.
        feedAdapter = FeedAdAdapter(feedAd).apply {
            setEventListener(feedEventListener)
        }

        val layoutManager = LinearLayoutManager(/* context = */ this)

        (binding.feedRecycler as RecyclerView).apply {
            // The recycler needs both a layout manager and an adapter before it shows any item.
            this.layoutManager = layoutManager
            adapter = feedAdapter
        }

        // On success the show and repeat buttons are enabled and the ad is kept. On failure the
        // load button comes back, for another try.
        interstitialAdLoader = InterstitialAdLoader(this).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    (binding.showInterstitialButton as Button).isEnabled = true
                    (binding.repeatInterstitialButton as Button).isEnabled = true
                    this@AdActivity.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    (binding.loadInterstitialButton as Button).isEnabled = true
                }
            })
        }

    }

    /**
     * Turns the load button off until a load fails, a show fails or a shown ad is dismissed, so
     * taps cannot stack loads. Results arrive through the listener set in onCreate.
     */
    private fun loadInterstitialAd() {
        (binding.loadInterstitialButton as Button).isEnabled = false
        interstitialAdLoader?.loadAd(AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build())
    }

    /**
     * Turns show and repeat off before showing. The event listener is set on the held ad at each
     * show, so its callbacks restore the buttons for that show. With no ad held, both buttons stay
     * off and nothing is shown.
     */
    private fun showInterstitialAd() {
        (binding.showInterstitialButton as Button).isEnabled = false
        (binding.repeatInterstitialButton as Button).isEnabled = false
        interstitialAd?.setAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() {
            }

            override fun onAdFailedToShow(adError: AdError) {
                // Nothing showed: the ad can be shown again or another loaded
                (binding.showInterstitialButton as Button).isEnabled = true
                (binding.repeatInterstitialButton as Button).isEnabled = true
                (binding.loadInterstitialButton as Button).isEnabled = true
            }

            // Dismissal ends this ad. Load comes back and the reference is dropped, so repeat does
            // nothing until a new load succeeds.
            override fun onAdDismissed() {
                (binding.loadInterstitialButton as Button).isEnabled = true
                interstitialAd?.setAdEventListener(null)
                interstitialAd = null
            }

            override fun onAdClicked() {
            }

            override fun onAdImpression(impressionData: ImpressionData?) {
            }
        })
        interstitialAd?.show(this)
    }

    /**
     * Turns the rewarded button off for the length of the show; failure or dismissal turns it back
     * on. With no ad held, it stays off until the next load completes.
     */
    private fun showRewardedAd() {
        (binding.rewardedButton as Button).isEnabled = false
        rewardedAd?.setAdEventListener(object : RewardedAdEventListener {
            override fun onAdShown() {
                // Called when an ad is shown in the foreground.
            }

            override fun onAdFailedToShow(adError: AdError) {
                // Called when ad fails to show.
                (binding.rewardedButton as Button).isEnabled = true
            }

            override fun onAdDismissed() {
                // Called when the ad is dismissed.
                (binding.rewardedButton as Button).isEnabled = true
                rewardedAd?.setAdEventListener(null)
                rewardedAd = null
                // A new ad for the next tap
                AdActivityClickListener(this@AdActivity, 7).onClick(null)
            }

            override fun onAdClicked() {
                // Called when an ad is clicked.
            }

            override fun onAdImpression(impressionData: ImpressionData?) {
                // Called when an impression is recorded for an ad.
            }

            // Reads the count, adds one, writes it back and shows it. A stored 4 becomes 5, and a
            // missing key counts as 0, giving 1.
            override fun onRewarded(reward: Reward) {
                // Called when the user can be rewarded.
                val strg = getSharedPreferences("APP_SETTINGS", MODE_PRIVATE)
                var isAlmaz = strg.getInt("almaz", 0)

                isAlmaz++

                strg.edit {
                    putInt("almaz", isAlmaz)
                }
                almazText.text = isAlmaz.toString()
            }
        })
        rewardedAd?.show(this)
    }

    /**
     * Detaches the interstitial and rewarded listeners set up in this activity and drops the
     * references.
     */
    override fun onDestroy() {
        super.onDestroy()

        interstitialAdLoader?.apply {
            setAdLoadListener(null)
        }
        interstitialAdLoader = null

        interstitialAd?.apply {
            setAdEventListener(null)
        }
        interstitialAd = null

        rewardedAdLoader?.setAdLoadListener(null)
        rewardedAdLoader = null
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
    }

    /**
     * Returning true lets the menu be shown, though nothing is added to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
