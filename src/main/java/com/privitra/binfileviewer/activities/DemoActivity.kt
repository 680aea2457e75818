/*
 * Shows a promotional screen built from a JSON data file: the change-status logo, description and
 * button text. The navigate button opens the given store link, and the skip button moves on to
 * MainActivity and closes this screen.
 */
package com.privitra.binfileviewer.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.privitra.binfileviewer.R
import app.binding.DemoBinding
import com.common.module.model.AdDataResponse
import com.common.module.model.ChangeStatus
import com.google.gson.Gson
import interfaces.BaseView
import app.ui.readDataFile

class DemoActivity :
    BaseActivity<DemoBinding>(DemoBinding::inflate), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Set in init before the click listeners are attached, so onClick can read it.
     */
    private lateinit var adDataResponse: AdDataResponse

    private fun init() {
        val response = readDataFile()
        adDataResponse = Gson().fromJson(response, AdDataResponse::class.java)
        val data = adDataResponse.getChangeStatus()
        // A load failure is only printed, and the text fields are still filled.
        try {
            Glide.with(this)
                .load(data?.appLogo)
                .into(binding.ivLogo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvDescription.text = data?.description
        // The button text is split on "##" and trailing empty parts are dropped, so "Get##Open##"
        // gives ["Get", "Open"]; a null text yields an empty array and falls to the else branch.
        val nameAndLabel: Array<String> =
            data?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: arrayOf()
        if (nameAndLabel.size == 2) {
            binding.tvName.text = nameAndLabel[0]
            binding.tvNavigate.text = nameAndLabel[1]
        } else {
            binding.tvNavigate.text = data?.buttonText
        }
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.tvNavigate.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
    }

    override fun getPresenter(): BaseView? {
        return null
    }


    override fun onClick(view: View?) {
        if (view?.id == R.id.tvNavigate) {
            val data: ChangeStatus? = adDataResponse.getChangeStatus()
            openPlayStore(data?.playStoreUrl)

        } else if (view?.id == R.id.tvSkip) {
            openMainActivity()
        }
    }

    /**
     * A null URL does nothing; when no app can handle the link, a message is shown instead of a
     * crash.
     */
    private fun openPlayStore(url: String?) {
        if (url != null) {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = Uri.parse(url)
            try {
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                showMessage(getString(R.string.no_app_for_link), true)
            }
        }
    }

    /**
     * The extra marks the launch as coming from this screen; finish removes this screen from the
     * back stack.
     */
    private fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("comeFromDemo", true)
        startActivity(mainIntent)
        finish()
    }

    /**
     * Back closes this activity and those below it with the same affinity instead of returning to
     * an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
