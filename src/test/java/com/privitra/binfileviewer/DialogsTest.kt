/*
 * Checks the app's dialog helpers shown from a MainActivity host, always reading the newest dialog
 * through ShadowDialog. listener() records which callback ran and whether that dialog was still
 * open at that moment. This separates helpers that call back before dismissing from those that
 * dismiss first. click() taps a view in the latest dialog and returns that dialog, so the caller
 * can check whether it closed.
 */
package com.privitra.binfileviewer

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.listener.RenameListener
import app.ui.dismissDeniedPermissionDialog
import app.ui.showConfirmDialog
import app.ui.showDialogForCheckUpdate
import app.ui.showDialogForPdfName
import app.ui.showDialogWhenDeniedPermission
import app.ui.showDialogWhenStoragePermissionDenied
import app.ui.showInfoDialog
import app.ui.showNoInternetDialog
import app.ui.showOptionDialog
import app.ui.showYesNoDialog
import com.privitra.binfileviewer.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Built as a field, so each test method gets a fresh host, because JUnit creates a new
     * instance for every test.
     */
    private val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /** Records [name], and whether the dialog shown last was still open when the listener ran. */
    private fun listener(name: String) = View.OnClickListener { calls += "$name:${ShadowDialog.getLatestDialog().isShowing}" }

    private fun click(id: Int): Dialog = ShadowDialog.getLatestDialog().apply { findViewById<View>(id).performClick() }

    @Test
    fun twoButtonDialogsRunOnlyTheirListeners() {
        host.showOptionDialog(listener("delete"))
        assertFalse(click(R.id.btnConfirm).isShowing)
        host.showOptionDialog(listener("never"))
        assertFalse(click(R.id.btnCancel).isShowing)
        host.showConfirmDialog(listener("confirm"))
        assertFalse(click(R.id.btnConfirm).isShowing)
        host.showConfirmDialog(listener("never"))
        assertFalse(click(R.id.btnCancel).isShowing)
        host.showYesNoDialog(listener("yes"), listener("no"))
        assertFalse(click(R.id.btnYes).isShowing)
        host.showYesNoDialog(listener("never"), listener("no"))
        assertFalse(click(R.id.btnNo).isShowing)
        // Only the tapped button's listener runs, and cancel buttons run none. Confirm-style
        // buttons call back while the dialog is still showing. The yes/no dialog does the same for
        // yes, but dismisses before calling back for no.
        assertEquals(listOf("delete:true", "confirm:true", "yes:true", "no:false"), calls)
    }

    @Test
    fun pdfNameIsCutToTwentyNineAndOnlyANonBlankNameIsTaken() {
        val names = mutableListOf<String>()
        host.showDialogForPdfName(object : RenameListener {
            override fun onNameChanged(name: String) { names += name }
        }, listener("tap"), "a".repeat(40))
        val dialog = ShadowDialog.getLatestDialog()
        val etName = dialog.findViewById<EditText>(R.id.etName)
        // A 40-character suggestion is cut to its first 29 characters.
        assertEquals("a".repeat(29), etName.text.toString())
        etName.setText("  ")
        // A name of only spaces keeps the dialog open and sets an error on the field, but the tap
        // listener has already run.
        click(R.id.btnRename)
        assertTrue(dialog.isShowing)
        assertEquals("Enter a valid PDF name", etName.error.toString())
        etName.setText("report")
        click(R.id.btnRename)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("report"), names)
        // Both rename taps fire the tap listener. The first fires with the dialog still open after
        // invalid input, the second after it closed on "report", which also reached onNameChanged.
        assertEquals(listOf("tap:true", "tap:false"), calls)
    }

    @Test
    fun closeButtonsCloseTheirDialogs() {
        host.showNoInternetDialog()
        assertFalse(click(R.id.ivClose).isShowing)
        host.showInfoDialog()
        assertFalse(click(R.id.btnOk).isShowing)
        host.showDialogForCheckUpdate()
        assertFalse(click(R.id.ivClose).isShowing)
        // None of the close buttons starts an activity.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun permissionDialogsShowTheirTextsAndClose() {
        host.showDialogWhenStoragePermissionDenied("Storage needed", "To read files", listener("continue"))
        val texts = listOf(R.id.tvRequestMessage, R.id.tvPurposeMessage)
            .map { ShadowDialog.getLatestDialog().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Storage needed", "To read files"), texts)
        assertFalse(click(R.id.btnContinue).isShowing)
        // Empty texts are accepted. This second dialog is used only to time its cancel button.
        host.showDialogWhenStoragePermissionDenied("", "", listener("never"))
        val cancelled = ShadowDialog.getLatestDialog()
        val clickedAt = SystemClock.uptimeMillis()
        var closedAfter = 0L
        cancelled.setOnDismissListener { closedAfter = SystemClock.uptimeMillis() - clickedAt }
        click(R.id.btnCancel)
        // Cancel does not close the dialog at once. After 300 ms of fake looper time it must be
        // gone, and the dismiss listener must have seen between 206 and 250 ms pass since the
        // click.
        assertTrue(cancelled.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(cancelled.isShowing)
        assertTrue("closed after $closedAfter ms", closedAfter in 206..250)
        // The cancel path runs no listener, so only the continue entry is recorded, and it ran
        // after that dialog was dismissed.
        assertEquals(listOf("continue:false"), calls)

        host.showDialogWhenDeniedPermission("Storage permission", "Needed", listener("never"), listener("never"))
        val denied = ShadowDialog.getLatestDialog()
        assertTrue(denied.isShowing)
        // This call is given no dialog, yet it must close the one just shown.
        dismissDeniedPermissionDialog()
        assertFalse(denied.isShowing)
    }
}
