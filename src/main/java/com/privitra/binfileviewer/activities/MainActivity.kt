/*
 * Routes every tile and drawer item through one click handler. The two file tiles share a
 * permission path: the chosen mode is stored in openBinReader, and the file manager opens at once
 * or after the dialog and grant, carrying that mode as an extra. onComplete reloads the banner
 * when BaseActivity sees a return from the background. Buying ad-free only writes the
 * REMOVE_ADS_KEY flag that AdsUtils reads.
 */
package com.privitra.binfileviewer.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import app.binding.MainActivityBinding
import app.ui.AdsUtils
import app.ui.AppExitHelper
import app.ui.binReaderClickKey
import app.ui.hasPermissions
import app.ui.showDialogForCheckUpdate
import app.ui.showDialogWhenDeniedPermission
import app.ui.storagePermissionCode
import app.ui.storagePermissions
import com.common.module.storage.AppPref
import com.privitra.binfileviewer.R
import interfaces.BaseView
import services.BillingService
import services.ConsentService

/**
 * Home screen: four tiles for the app's features and a drawer with the app's own links.
 */
class MainActivity : BaseActivity<MainActivityBinding>(MainActivityBinding::inflate), BaseView,
    View.OnClickListener {
    /**
     * Kept across the permission round trip, because onRequestPermissionsResult cannot tell which
     * tile was tapped.
     */
    private var openBinReader = false

    override fun getPresenter(): BaseView {
        return this
    }

    /**
     * Called from BaseActivity.onResume after a return from the background.
     */
    override fun onComplete() {
        AdsUtils.loadBanner(this, binding.rlAds.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's end icon opens the drawer; see onClick.
        binding.tbMain.ivEnd.visibility = View.VISIBLE
        AdsUtils.loadBanner(this, binding.rlAds.adContainer)
        listOf(
            binding.tbMain.ivEnd, binding.llBinReader, binding.llBinToPdf, binding.llConverter,
            binding.llRecentFiles, binding.tvLicenceAndCredits, binding.tvCheckUpdate, binding.tvRateUs,
            binding.tvShareApp, binding.tvPrivacyPolicy, binding.tvUserConsent, binding.tvBuyAdFree
        ).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The drawer slides in from the start edge, which is the left in left-to-right
            // layouts.
            R.id.ivEnd -> binding.drawerLayout.openDrawer(GravityCompat.START)
            R.id.llBinReader -> checkPermissionAndOpenFileManager(true)
            R.id.llBinToPdf -> checkPermissionAndOpenFileManager(false)
            R.id.llConverter -> startActivity(Intent(this, ConvertedFilesActivity::class.java))
            R.id.llRecentFiles -> startActivity(Intent(this, RecentViewActivity::class.java))
            R.id.tvLicenceAndCredits -> startActivity(Intent(this, LicenseDetailActivity::class.java))
            R.id.tvCheckUpdate -> showDialogForCheckUpdate()
            R.id.tvRateUs -> AppExitHelper.updateApp(this)
            R.id.tvShareApp -> shareApp()
            R.id.tvPrivacyPolicy -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
            // A false return leads to a short message that consent is not required.
            R.id.tvUserConsent -> if (!ConsentService.showConsentFormIfRequired(this)) {
                showMessage(getString(R.string.consent_not_required), false)
            }
            R.id.tvBuyAdFree -> buyAdFree()
        }
    }

    private fun checkPermissionAndOpenFileManager(binReader: Boolean) {
        openBinReader = binReader
        if (hasPermissions(storagePermissions)) {
            openFileManager()
        } else {
            // The dialog's second action is empty, so declining leaves the user on this screen
            // with nothing opened.
            showDialogWhenDeniedPermission(
                getString(R.string.storage_permission_title),
                getString(R.string.storage_permission_message),
                { requestPermissions(storagePermissions, storagePermissionCode) },
                {}
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions again instead of reading grantResults, so if any one is still
        // missing nothing opens.
        if (requestCode == storagePermissionCode && hasPermissions(storagePermissions)) {
            openFileManager()
        }
    }

    private fun openFileManager() {
        val intent = Intent(this, FileManagerActivity::class.java)
        intent.putExtra(binReaderClickKey, openBinReader)
        startActivity(intent)
    }

    private fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The store link is appended directly after the share text, with no separator added here.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text) + getString(R.string.store_url))
        startActivity(Intent.createChooser(shareIntent, getString(R.string.label_share_app)))
    }

    private fun buyAdFree() {
        // Ads turn off only when BillingService already reports the product as purchased; apply
        // writes the flag asynchronously.
        if (BillingService.isPurchased(REMOVE_ADS_PRODUCT)) {
            AppPref.getInstance().sharedPreferences.edit().putBoolean("REMOVE_ADS_KEY", true).apply()
        } else {
            showMessage(getString(R.string.ad_free_not_purchased), true)
        }
    }

    companion object {
        private const val REMOVE_ADS_PRODUCT = "remove_ads"
    }
}
