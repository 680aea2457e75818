/*
 * Displays the license and credits HTML pages bundled under assets/license in a WebView, with a
 * titled toolbar whose end icon acts as back.
 */
package com.privitra.binfileviewer.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.privitra.binfileviewer.R
import com.common.module.databinding.CommanActivityWebviewAllBinding
import interfaces.BaseView

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getPresenter(): BaseView? {
        return null
    }


    private fun init() {
        setUpToolbar()
        // Adds 20-pixel left and right margins to the WebView.
        val params = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = params
        loadUrl()
    }


    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setOnClickListener { v: View? -> goBack(this@LicenseDetailActivity) }
    }

    private fun goBack(activity: LicenseDetailActivity) {
        activity.onBackPressed()
    }


    private fun loadUrl() {
        val wv = binding.wvAll
        wv.clearCache(true)
        wv.settings.setBuiltInZoomControls(true)
        wv.setInitialScale(2)
        wv.settings.setLoadWithOverviewMode(true)
        wv.settings
            .setUseWideViewPort(true)
        try {
            val list = this.assets.list("license")
            if (list != null) {
                for (item in list) {
                    if (!TextUtils.isEmpty(item) && item.endsWith(".html")) {
                        binding.wvAll.loadUrl("file:///android_asset/license/" + item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
