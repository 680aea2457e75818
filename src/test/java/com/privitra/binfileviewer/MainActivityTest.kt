/*
 * Tests the home screen: its four tiles, the storage-permission flow, the navigation drawer items
 * and the licence page. home() optionally grants the storage permissions on the application before
 * building the activity, because tiles without the permission show a dialog instead of starting
 * anything. clickAndGetStarted taps a view and pops the next intent the activity started. Each
 * call therefore uses up one intent, and returns null if nothing was started.
 */
package com.privitra.binfileviewer

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import app.ui.binReaderClickKey
import app.ui.storagePermissionCode
import app.ui.storagePermissions
import com.common.module.storage.AppPref
import com.privitra.binfileviewer.activities.ConvertedFilesActivity
import com.privitra.binfileviewer.activities.FileManagerActivity
import com.privitra.binfileviewer.activities.LicenseDetailActivity
import com.privitra.binfileviewer.activities.MainActivity
import com.privitra.binfileviewer.activities.RecentViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun home(grantStorage: Boolean): MainActivity {
        if (grantStorage) shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(*storagePermissions)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.clickAndGetStarted(id: Int): Intent {
        findViewById<android.view.View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun tilesOpenTheirScreens() {
        val home = home(grantStorage = true)
        val binReader = home.clickAndGetStarted(R.id.llBinReader)
        assertEquals(FileManagerActivity::class.java.name, binReader.component!!.className)
        // The reader and PDF tiles open the same FileManagerActivity and differ only in
        // binReaderClickKey. Each default passed to getBooleanExtra is the opposite of the
        // expected value, so a missing extra fails the check.
        assertTrue(binReader.getBooleanExtra(binReaderClickKey, false))
        val binToPdf = home.clickAndGetStarted(R.id.llBinToPdf)
        assertEquals(FileManagerActivity::class.java.name, binToPdf.component!!.className)
        assertFalse(binToPdf.getBooleanExtra(binReaderClickKey, true))
        assertEquals(ConvertedFilesActivity::class.java.name, home.clickAndGetStarted(R.id.llConverter).component!!.className)
        assertEquals(RecentViewActivity::class.java.name, home.clickAndGetStarted(R.id.llRecentFiles).component!!.className)
    }

    @Test
    fun deniedStoragePermissionAsksThroughDialogAndAllowOpensFileManagerOnGrant() {
        val home = home(grantStorage = false)
        home.findViewById<android.view.View>(R.id.llBinReader).performClick()
        // Without the permission the tile starts nothing and shows the permission dialog instead.
        assertNull(shadowOf(home).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Storage permission", dialog.findViewById<TextView>(R.id.tvPermissionTitle).text.toString())
        // Allow closes the dialog and requests storagePermissions under storagePermissionCode.
        dialog.findViewById<TextView>(R.id.tvAllow).performClick()
        assertFalse(dialog.isShowing)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(storagePermissionCode, request.requestCode)
        assertEquals(storagePermissions.toList(), request.requestedPermissions.toList())

        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(*storagePermissions)
        // The grant is set on the shadow first, then the result is delivered. Its zeros equal
        // PackageManager.PERMISSION_GRANTED, and the pending reader action then starts the file
        // manager with the reader flag.
        home.onRequestPermissionsResult(storagePermissionCode, storagePermissions, intArrayOf(0, 0))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(FileManagerActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra(binReaderClickKey, false))
    }

    @Test
    fun skipClosesPermissionDialogAndStaysHome() {
        val home = home(grantStorage = false)
        home.findViewById<android.view.View>(R.id.llBinToPdf).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tvSkip).performClick()
        // Skip closes the dialog only once the looper advances, so 300 ms of fake time pass before
        // the checks; nothing starts and no permission is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        assertNull(shadowOf(home).lastRequestedPermission)
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, storagePermissions[0])
    }

    @Test
    fun drawerItemsDoWhatTheySay() {
        val home = home(grantStorage = true)
        home.findViewById<android.view.View>(R.id.ivEnd).performClick()
        // The drawer slides open over draw passes and frame time. Drawing the decor view offscreen
        // 60 times with 16 ms idles, about 960 ms in all, lets it settle before isDrawerOpen is
        // checked.
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        repeat(60) {
            home.window.decorView.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.START))

        assertEquals(LicenseDetailActivity::class.java.name, home.clickAndGetStarted(R.id.tvLicenceAndCredits).component!!.className)
        val store = "https://play.google.com/store/apps/details?id=com.privitra.binfileviewer"
        // Rate us opens the store page for this app's package, and Share app sends text ending in
        // that same link.
        assertEquals(store, home.clickAndGetStarted(R.id.tvRateUs).dataString)
        val share = home.clickAndGetStarted(R.id.tvShareApp)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        val policy = home.clickAndGetStarted(R.id.tvPrivacyPolicy)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("http://127.0.0.1:8089/privacy-policy", policy.dataString)

        home.findViewById<android.view.View>(R.id.tvCheckUpdate).performClick()
        val update = ShadowDialog.getLatestDialog()
        assertTrue(update.isShowing)
        // Update now closes the dialog. The store intent is read from the application shadow, not
        // the activity's, because it is started through the application.
        update.findViewById<TextView>(R.id.tvUpdateNow).performClick()
        assertFalse(update.isShowing)
        assertEquals(store, shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity.dataString)

        home.findViewById<android.view.View>(R.id.tvUserConsent).performClick()
        // Consent and the ad-free purchase cannot complete under the test. Each reports by toast,
        // and REMOVE_ADS_KEY stays false.
        assertEquals("No consent form is needed", ShadowToast.getTextOfLatestToast())
        home.findViewById<android.view.View>(R.id.tvBuyAdFree).performClick()
        assertEquals("Ad-free purchase was not completed", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false))

        // With activity checking on, the store link has no handler, so rate us shows the fallback
        // toast.
        shadowOf(home.application).checkActivities(true)
        home.findViewById<android.view.View>(R.id.tvRateUs).performClick()
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun licencePageShowsTheBundledHtml() {
        val licence = Robolectric.buildActivity(LicenseDetailActivity::class.java).setup().get()
        // The licence page loads a bundled HTML asset into its WebView and sets the toolbar title.
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(licence.binding.wvAll).lastLoadedUrl)
        assertEquals("Licence and credits", licence.binding.tvToolbarTitle.text.toString())
    }
}
