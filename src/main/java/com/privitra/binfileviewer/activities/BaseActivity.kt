/*
 * Each screen passes its binding's inflate function, and onCreate fills binding, so binding is
 * usable only after super.onCreate. The shared appInBackground flag is set from outside through
 * setAppInBackground. The first onResume of any screen after that clears the flag, shows the
 * app-open ad unless skipAdOnResume is set, and then calls the screen's presenter onComplete.
 */
package com.privitra.binfileviewer.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.AdsUtils
import app.ui.AppOpenAdManager
import com.privitra.binfileviewer.application.BaseApplication
import interfaces.BaseView

/**
 * Inflates each screen's binding, and on return from the background asks for the app-open ad
 * and lets the screen reload its ads.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflateBinding: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    lateinit var binding: VB

    /**
     * A screen returning null gets no onComplete on return to the foreground.
     */
    abstract fun getPresenter(): BaseView?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        if (appInBackground) {
            // Cleared before showing, so only one resume for each trip to the background triggers
            // the ad.
            appInBackground = false
            if (!skipAdOnResume) {
                val adsOn = !AdsUtils.isAdFree()
                AppOpenAdManager.getInstance(BaseApplication.instance)?.showAdIfAvailable(adsOn, adsOn, adsOn)
            }
            getPresenter()?.onComplete()
        }
    }

    fun showMessage(message: String, isError: Boolean) {
        Toast.makeText(this, message, if (isError) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    companion object {
        private var appInBackground = false

        /** While true, a return to the foreground shows no app-open ad. */
        var skipAdOnResume = false

        fun setAppInBackground(inBackground: Boolean) {
            appInBackground = inBackground
        }
    }
}
