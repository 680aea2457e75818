/*
 * Sets up process-wide services once and watches the whole app's lifecycle. onCreate publishes the
 * singleton first, then initialises preferences, window dimensions and the PDF resource loader. It
 * registers itself with the process lifecycle owner last, so onStateChanged receives foreground
 * and background events.
 */
package com.privitra.binfileviewer.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.privitra.binfileviewer.activities.BaseActivity
import app.ui.initialized
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader

import java.util.Date
import java.util.Random

class BaseApplication : MultiDexApplication(), LifecycleEventObserver {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var instance: BaseApplication

        var isAppActive = true
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MultiDex.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this)
        PDFBoxResourceLoader.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // The background flag is set only while initialized is false.
                if (!initialized) {
                    BaseActivity.setAppInBackground(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns seconds since the epoch reduced modulo Int.MAX_VALUE so the value fits an Int; for
     * example, 5,000,999 ms gives 5000. The fallback range is 10 to 9008.
     */
    fun generateId(): Int {
        return try {
            (Date().time / 1000L % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            val rnd = Random()
            rnd.nextInt(8999) + 10
        }
    }
}
