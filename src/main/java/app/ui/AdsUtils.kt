/*
 * Loads Google Mobile Ads banners and interstitials unless the stored REMOVE_ADS_KEY flag is true.
 * Each loadBanner call builds a new AdView and places it in the container only once it loads, so
 * the container stays hidden on failure. One interstitial at most is cached in a shared field:
 * loadInterstitial fills it, and showInterstitial shows and clears it, so every show needs a load
 * before it.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Banner and interstitial ads; nothing is requested once REMOVE_ADS_KEY is set.
 */
object AdsUtils {
    private const val BANNER_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private const val INTERSTITIAL_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private var interstitialAd: InterstitialAd? = null

    fun isAdFree(): Boolean {
        // Needs AppPref.initialize to have run first, since getInstance throws otherwise; an
        // absent key counts as not ad free.
        return AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
    }

    fun loadBanner(activity: Activity, container: ViewGroup) {
        if (isAdFree()) {
            container.visibility = View.GONE
            return
        }
        val adView = AdView(activity)
        adView.adUnitId = BANNER_AD_UNIT
        adView.setAdSize(AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Clears any earlier banner so a repeated load leaves only one ad view in the
                // container.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.visibility = View.GONE
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitial(activity: Activity) {
        // Returns early while an ad is already cached.
        if (isAdFree() || interstitialAd != null) return
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun showInterstitial(activity: Activity) {
        interstitialAd?.show(activity)
        // Cleared even when nothing was shown, so the next show needs a fresh loadInterstitial.
        interstitialAd = null
    }
}
