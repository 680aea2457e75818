/*
 * Keeps one app open ad loaded and shows it over the activity now in the foreground. On
 * construction it registers itself for activity lifecycle callbacks so it can track that activity.
 * The loaded ad and the showing flag sit in the companion object, so every instance shares them.
 * Callers use loadAd to fetch an ad and showAdIfAvailable to display it, and both do nothing
 * unless all three boolean flags are true. A loaded ad expires after expiryHours, and dismissing a
 * shown ad clears it and starts the next load.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.privitra.binfileviewer.application.BaseApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Loads and shows app open ads.
 */
class AppOpenAdManager(private val myApplication: BaseApplication) : Application.ActivityLifecycleCallbacks {

    /**
     * Wall-clock milliseconds when the last ad finished loading. It stays 0 until the first load,
     * which isAdAvailable tolerates because it checks appOpenAd first.
     */
    private var loadTime: Long = 0

    /**
     * Activity that show() draws the ad over; it is set on start and resume and cleared on
     * destroy.
     */
    private var currentActivity: Activity? = null


    init {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Returns true if ad was loaded less than numHours ago.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && isLoadedWithin(expiryHours)
    }

    /**
     * Request an ad.
     */
    fun loadAd(addonAd: Boolean, global: Boolean, specific: Boolean) {

        // No request is made unless every flag is true, and a loaded ad that has not expired also
        // skips the request.
        if (addonAd && global && specific) {
            if (isAdAvailable()) {
                return
            }

            val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    super.onAdLoaded(appOpenAd)
                    // Stores the ad in the shared companion field rather than the parameter of the
                    // same name, and stamps loadTime for the expiry check.
                    AppOpenAdManager.appOpenAd = appOpenAd
                    loadTime = Date().time
                }
            }
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                myApplication,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                request,
                loadCallback
            )
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(addonAd: Boolean, global: Boolean, specific: Boolean) {
        if (!addonAd || !global || !specific) {
            return
        }

        // When nothing can be shown, because an ad is already on screen or none is fresh, a load
        // is started instead.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The ad must be cleared before reloading, otherwise isAdAvailable would
                        // still see the old ad and loadAd would return early.
                        appOpenAd = null
                        isShowingAd = false
                        loadAd(addonAd, global, specific)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            if (currentActivity != null)
                appOpenAd?.show(this.currentActivity!!)
            appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
        } else {
            loadAd(addonAd, global, specific)
        }
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun isLoadedWithin(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - this.loadTime
        // For expiryHours 4 the limit is 3600000 * 4 = 14400000 ms; the Int times Long product is
        // a Long.
        val numMilliSecondsPerHour = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    companion object {

        private var appOpenAd: AppOpenAd? = null
        private var isShowingAd = false

        @SuppressLint("StaticFieldLeak")
        private var instance: AppOpenAdManager? = null
        private const val expiryHours: Long = 4

        fun getInstance(baseApplication: BaseApplication): AppOpenAdManager? {
            if (instance == null) {
                instance = AppOpenAdManager(baseApplication)
            }
            return instance
        }
    }
}
