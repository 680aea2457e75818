/*
 * Starts the app-open ad load and the ad data request in onCreate, and the Retrofit callback then
 * picks the next screen. A non-null body is saved as JSON through writeDataFile before navigating.
 * An empty body or a network failure leads to MainActivity. openNextScreen finishes the splash, so
 * back does not return to it.
 */
package com.privitra.binfileviewer.activities

import android.content.Intent
import android.os.Bundle
import app.binding.SplashBinding
import app.ui.AdsUtils
import app.ui.AppOpenAdManager
import app.ui.writeDataFile
import com.common.module.model.AdDataResponse
import com.google.gson.Gson
import com.privitra.binfileviewer.R
import com.privitra.binfileviewer.application.BaseApplication
import com.privitra.binfileviewer.datalayers.retrofit.ApiInterface
import interfaces.BaseView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shows the app's name and version while the ad data is fetched, then opens the promo screen when
 * the data holds a change-status entry, or the home screen.
 */
class SplashActivity : BaseActivity<SplashBinding>(SplashBinding::inflate) {

    /**
     * With no presenter, a return from the background triggers no onComplete here.
     */
    override fun getPresenter(): BaseView? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvAppVersion.text = getString(R.string.version, packageManager.getPackageInfo(packageName, 0).versionName)
        val adsOn = !AdsUtils.isAdFree()
        // All three flags follow the ad-free state, so an ad-free user loads no app-open ad.
        AppOpenAdManager.getInstance(BaseApplication.instance)?.loadAd(adsOn, adsOn, adsOn)
        loadAdData()
    }

    private fun loadAdData() {
        val apiInterface = Retrofit.Builder()
            .baseUrl(getString(R.string.ads_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
        apiInterface.getServerAdsUsingAppKey(getString(R.string.app_key)).enqueue(object : Callback<AdDataResponse> {
            override fun onResponse(call: Call<AdDataResponse>, response: Response<AdDataResponse>) {
                val adData = response.body()
                if (adData != null) {
                    writeDataFile(Gson().toJson(adData))
                }
                // A body with no change status and a missing body both lead to the home screen.
                openNextScreen(adData?.getChangeStatus() != null)
            }

            override fun onFailure(call: Call<AdDataResponse>, t: Throwable) {
                openNextScreen(false)
            }
        })
    }

    private fun openNextScreen(hasChangeStatus: Boolean) {
        // The callback can arrive after the splash is already finishing, and it starts nothing
        // then.
        if (isFinishing) return
        val next = if (hasChangeStatus) DemoActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        // Finishing removes the splash from the back stack.
        finish()
    }
}
