/*
 * Tests the converted-PDF list screen against three small fake PDFs placed in the app's BinToPdf
 * folder before each test. Each test builds the activity with start(), finds rows by their shown
 * file name with row(), and drives taps, long presses and toolbar buttons. It then checks the
 * started intents, the files left on disk, the row count and the recent-files table. Every delete
 * goes through a confirmation dialog, so confirm() must follow each delete click.
 */
package com.privitra.binfileviewer

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.privitra.binfileviewer.activities.ConvertedFilesActivity
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConvertedFilesTest {
    /**
     * The asserted content URIs end in bintopdf/<name> for the files kept in this folder.
     */
    private val pdfDir = File(RuntimeEnvironment.getApplication().filesDir, "BinToPdf")

    @Before
    fun setUp() {
        AppRunner.resetStatics()
        pdfDir.mkdirs()
        // Three files give three rows, and the tests count down from there: 3 at start, 2 after
        // one delete, 1 after deleting a two-file selection.
        listOf("a.pdf", "b.pdf", "c.pdf").forEach { File(pdfDir, it).writeText("%PDF-1.4 $it") }
    }

    private fun start() = Robolectric.buildActivity(ConvertedFilesActivity::class.java).setup().get()

    /**
     * Scans every adapter position and returns the first row whose tvFileName matches, so no fixed
     * order is assumed; a name that is not listed throws NoSuchElementException.
     */
    private fun ConvertedFilesActivity.row(name: String): View {
        val list = binding.rvConvertedFiles
        return (0 until list.adapter!!.itemCount).map { AppRunner.row(list, it) }
            .first { it.findViewById<TextView>(R.id.tvFileName).text.toString() == name }
    }

    private fun ConvertedFilesActivity.count() = binding.rvConvertedFiles.adapter!!.itemCount

    /**
     * Acts on whichever dialog was shown last, so it must run right after the click that opened
     * the confirmation.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()

    @Test
    fun rowOpensSharesAndDeletesItsFile() {
        val screen = start()
        assertEquals(3, screen.count())
        // A plain tap opens the file and records it; the recent table must then hold exactly this
        // one entry, flagged as converted.
        screen.row("a.pdf").performClick()
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content://com.privitra.binfileviewer.provider/bintopdf/a.pdf", view.dataString)
        val recent = RecentFileDatabase.getInstance(screen).recentFilesDao.getAllFiles().single()
        assertEquals(listOf("a.pdf", true), listOf(recent.name, recent.isConverted))

        // The primary action shares only that row's file, through a chooser wrapping a send intent
        // whose EXTRA_STREAM is the row's content URI.
        screen.row("b.pdf").findViewById<View>(R.id.ivPrimaryAction).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("content://com.privitra.binfileviewer.provider/bintopdf/b.pdf"), sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // a.pdf was just added to recent files, so deleting it must also drop its entry and leave
        // the table empty.
        screen.row("a.pdf").findViewById<View>(R.id.ivSecondaryAction).performClick()
        confirm()
        assertFalse(File(pdfDir, "a.pdf").exists())
        assertEquals(2, screen.count())
        assertTrue(RecentFileDatabase.getInstance(screen).recentFilesDao.getAllFiles().isEmpty())
    }

    @Test
    fun multiSelectSharesAndDeletesTheSelection() {
        val screen = start()
        val toolbar = screen.binding.incToolbarLayout
        // The long press both enters selection mode and selects a.pdf. Tapping b.pdf then makes
        // two selected, which is why the share below carries two URIs.
        screen.row("a.pdf").performLongClick()
        assertEquals(View.VISIBLE, toolbar.ivToolbarDelete.visibility)
        assertEquals(View.VISIBLE, screen.row("b.pdf").findViewById<View>(R.id.cbSelect).visibility)
        screen.row("b.pdf").performClick()
        toolbar.ivToolbarShare.performClick()
        val sent = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        assertEquals(2, sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        toolbar.ivToolbarDelete.performClick()
        confirm()
        // Only the unselected c.pdf remains, and selection mode ends after the delete.
        assertEquals(listOf("c.pdf"), pdfDir.list()!!.toList())
        assertEquals(1, screen.count())
        assertEquals(View.GONE, toolbar.ivToolbarDelete.visibility)
    }

    @Test
    fun selectionRulesAndBack() {
        val screen = start()
        val toolbar = screen.binding.incToolbarLayout
        screen.row("a.pdf").performLongClick()
        // Select-all checks every row and switches its icon to ic_select. Unchecking one row
        // switches it back to ic_de_select.
        toolbar.ivSelectAll.performClick()
        assertEquals(R.drawable.ic_select, shadowOf(toolbar.ivSelectAll.drawable).createdFromResId)
        assertTrue(screen.row("c.pdf").findViewById<android.widget.CheckBox>(R.id.cbSelect).isChecked)
        screen.row("c.pdf").performClick()
        assertEquals(R.drawable.ic_de_select, shadowOf(toolbar.ivSelectAll.drawable).createdFromResId)
        // The icon stays while any row is still selected. After b.pdf is unchecked nothing is
        // left, selection mode ends and the icon is hidden.
        screen.row("a.pdf").performClick()
        assertEquals(View.VISIBLE, toolbar.ivSelectAll.visibility)
        screen.row("b.pdf").performClick()
        assertEquals(View.GONE, toolbar.ivSelectAll.visibility)

        screen.row("a.pdf").performLongClick()
        // While selecting, the first back press only leaves selection mode; the second finishes
        // the activity.
        screen.onBackPressed()
        assertEquals(View.GONE, toolbar.ivSelectAll.visibility)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun emptyFolderShowsTheEmptyView() {
        pdfDir.listFiles()!!.forEach { it.delete() }
        val screen = start()
        val empty = screen.findViewById<View>(R.id.llEmptyViewMain)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("No converted file available", empty.findViewById<TextView>(R.id.tvEmptyTitle).text.toString())
    }
}
