/*
 * Checks the bin-to-PDF path of the file manager. In conversion mode, tapping a file opens a name
 * dialog, and saving writes a PDF into the app's BinToPdf folder, opens it through the content
 * provider and records it in recent files. openNameDialog builds the browser with
 * binReaderClickKey false, waits for the listing and taps the row with the given name. It then
 * binds the newest dialog's layout with RenameDialogBinding, so tests can use its fields. Further
 * tests cover name validation, cancelling a running save with back, and BinTextParser's line
 * rules.
 */
package com.privitra.binfileviewer

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.RenameDialogBinding
import app.ui.binReaderClickKey
import com.privitra.binfileviewer.activities.FileManagerActivity
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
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
import org.robolectric.shadows.ShadowToast
import utils.BinTextParser
import kotlinx.coroutines.Job
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfConversionTest {
    private val root: File = Environment.getExternalStorageDirectory()
    private val pdfDir get() = File(RuntimeEnvironment.getApplication().filesDir, "BinToPdf")

    @Before
    fun setUp() {
        AppRunner.resetStatics()
        root.mkdirs()
    }

    private fun openNameDialog(fileName: String): Pair<FileManagerActivity, RenameDialogBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), FileManagerActivity::class.java)
            .putExtra(binReaderClickKey, false)
        val fm = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
        AppRunner.waitUntil { fm.binding.rvFileManager.adapter != null }
        val list = fm.binding.rvFileManager
        val position = (0 until list.adapter!!.itemCount).first {
            AppRunner.row(list, it).findViewById<TextView>(R.id.tvFolderName).text.toString() == fileName
        }
        AppRunner.row(list, position).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The window's content view holds the inflated layout as its first child, which is bound
        // back to RenameDialogBinding.
        return fm to RenameDialogBinding.bind((dialog.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }

    @Test
    fun savedPdfHoldsTheFileAsTextLinesAndOpensThroughTheProvider() {
        // 100 text lines plus one line of NUL, BEL, "caf" and the two UTF-8 bytes of é. Each
        // control byte and each of é's bytes comes out as ".", so the last line reads "..caf..",
        // and all 101 lines fill three pages.
        val text = (1..100).joinToString("\n") { "line $it" } + "\n\u0000\u0007caf\u00e9"
        File(root, "notes.txt").writeBytes(text.toByteArray(Charsets.UTF_8))
        val (fm, dialog) = openNameDialog("notes.txt")
        // The suggested name is the file name without its extension.
        assertEquals("notes", dialog.etName.text.toString())
        dialog.btnRename.performClick()

        val view = AppRunner.nextIntent(fm)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content://com.privitra.binfileviewer.provider/bintopdf/notes.pdf", view.dataString)
        val pdf = File(pdfDir, "notes.pdf")
        PDDocument.load(pdf).use { doc ->
            assertEquals(3, doc.numberOfPages)
            val pageText = PDFTextStripper().getText(doc)
            assertTrue(pageText.contains("line 100"))
            assertTrue(pageText.contains("..caf.."))
        }
        val recent = RecentFileDatabase.getInstance(fm).recentFilesDao.getAllFiles().single()
        // The recent entry holds the PDF's path and name, not the source file's.
        assertEquals(listOf(pdf.path, "notes.pdf", true), listOf(recent.path, recent.name, recent.isConverted))
    }

    @Test
    fun blankOrExistingNameWritesNothing() {
        File(root, "data.bin").writeBytes(byteArrayOf(1, 2, 3))
        val (_, blank) = openNameDialog("data.bin")
        blank.etName.setText("   ")
        blank.btnRename.performClick()
        // A blank name keeps the dialog open with an error and writes no file.
        assertEquals("Enter a valid PDF name", blank.etName.error.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(File(pdfDir, "data.pdf").exists())

        pdfDir.mkdirs()
        File(pdfDir, "data.pdf").writeText("old")
        blank.etName.setText("data")
        blank.btnRename.performClick()
        // A PDF that already has the target name is left untouched, and the clash is reported by
        // toast.
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast())
        assertEquals("old", File(pdfDir, "data.pdf").readText())
    }

    @Test
    fun backWhileSavingOffersToCancel() {
        // 40000 lines make the save last long enough for back to arrive while it runs. The sleep
        // lets the save get under way first.
        File(root, "big.txt").writeText((1..40000).joinToString("\n") { "row $it of a long file" })
        val (fm, dialog) = openNameDialog("big.txt")
        dialog.btnRename.performClick()
        val loader = fm.binding.incPdfLoadLayout.loaderContainer
        assertEquals(View.VISIBLE, loader.visibility)
        Thread.sleep(200)
        fm.onBackPressed()
        val cancel = ShadowDialog.getLatestDialog()
        // No on the cancel prompt keeps the save going, so the loader stays and the activity does
        // not finish.
        cancel.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(cancel.isShowing)
        assertEquals(View.VISIBLE, loader.visibility)
        assertFalse(fm.isFinishing)
        fm.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        assertTrue(fm.isFinishing)
        // Yes finishes the activity. The private job is read so the test can wait for it to end
        // before checking that no big.pdf was left.
        val job = FileManagerActivity::class.java.getDeclaredField("job").apply { isAccessible = true }.get(fm) as Job
        AppRunner.waitUntil { job.isCompleted }
        assertFalse(File(pdfDir, "big.pdf").exists())
    }

    @Test
    fun parserKeepsOnlyPrintableTextAndWrapsLongLines() {
        val bytes = byteArrayOf(0x41, 0x00, 0xE9.toByte(), 0x09, 0x42, 0x0D, 0x0A) + ByteArray(170) { 0x5A }
        // Traced: 0x41 gives "A", 0x00 and 0xE9 each give ".", the tab gives four spaces, then
        // "B". CR LF ends that line without adding an empty one. The 170 'Z' bytes wrap at 80
        // characters into lines of 80, 80 and 10.
        assertEquals(listOf("A..    B", "Z".repeat(80), "Z".repeat(80), "Z".repeat(10)), BinTextParser.parse(bytes))
    }
}
