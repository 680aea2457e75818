/*
 * Exercises RecentViewActivity over a recent-files database that is seeded before each test with
 * six entries, one per file kind, each backed by a real file. Helpers start the activity, collect
 * its RecyclerView rows, find a row by its shown name and read back the names the DAO stores. The
 * tests cover icons and opening by type, single and multi-row share and delete, and how select-all
 * and back interact with selection mode.
 */
package com.privitra.binfileviewer

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.pathForBinView
import com.privitra.binfileviewer.activities.BinFileViewActivity
import com.privitra.binfileviewer.activities.RecentViewActivity
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles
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
class RecentFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Environment.getExternalStorageDirectory()
    /**
     * Order matters: the icon test expects icons in this same order, and each index becomes the
     * day prefix of that entry's date.
     */
    private val names = listOf("photo.png", "app.apk", "song.mp3", "clip.mp4", "report.pdf", "data.bin")

    @Before
    fun setUp() {
        AppRunner.resetStatics()
        // Only the PDF lives under filesDir/BinToPdf and is flagged isConverted, while every other
        // file goes to external storage.
        val pdfDir = File(app.filesDir, "BinToPdf").apply { mkdirs() }
        storage.mkdirs()
        val dao = RecentFileDatabase.getInstance(app).recentFilesDao
        names.forEachIndexed { i, name ->
            val file = File(if (name.endsWith(".pdf")) pdfDir else storage, name)
            // Each file's name is written as its content so the path exists on disk, and the
            // stored fileSize is a fixed label, not a measured size.
            file.writeText(name)
            dao.insert(ModelRecentFiles(path = file.path, date = "0$i Jan 2026", fileSize = "1 KB", name = name,
                isConverted = name.endsWith(".pdf")))
        }
    }

    private fun start() = Robolectric.buildActivity(RecentViewActivity::class.java).setup().get()

    private fun RecentViewActivity.rows() = (0 until binding.rvRecentViews.adapter!!.itemCount).map { AppRunner.row(binding.rvRecentViews, it) }

    private fun RecentViewActivity.row(name: String) = rows().first { it.findViewById<TextView>(R.id.tvFileName).text.toString() == name }

    private fun storedNames() = RecentFileDatabase.getInstance(app).recentFilesDao.getAllFiles().map { it.name }.sorted()

    @Test
    fun listsWithIconsByTypeAndOpensEachKind() {
        val screen = start()
        assertEquals("Recent Files", screen.binding.incToolbarLayout.tvToolbarTitle.text.toString())
        // createdFromResId gives the resource the drawable came from, and data.bin, which has no
        // specific type, expects the generic ic_file.
        val icons = names.map { shadowOf(screen.row(it).findViewById<ImageView>(R.id.ivFileIcon).drawable).createdFromResId }
        val expected = listOf(R.drawable.ic_image, R.drawable.ic_apk, R.drawable.ic_music, R.drawable.ic_video, R.drawable.ic_pdf, R.drawable.ic_file)
        assertEquals(expected, icons)

        // A PDF is handed out as an ACTION_VIEW intent typed application/pdf, while the .bin file
        // opens BinFileViewActivity with its path in the pathForBinView extra.
        screen.row("report.pdf").performClick()
        val pdf = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf"), listOf(pdf.action, pdf.type))
        screen.row("data.bin").performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(BinFileViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(File(storage, "data.bin").path, viewer.getStringExtra(pathForBinView))
    }

    @Test
    fun rowShareAndDeleteAndMultiSelectDeleteStayDone() {
        val screen = start()
        screen.row("photo.png").findViewById<View>(R.id.ivPrimaryAction).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)

        // The secondary action plus confirm deletes photo.png, so six rows drop to five.
        screen.row("photo.png").findViewById<View>(R.id.ivSecondaryAction).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(5, screen.rows().size)

        // A long click enters selection mode with app.apk, and the plain click then adds song.mp3,
        // so the toolbar share and delete act on both.
        screen.row("app.apk").performLongClick()
        screen.row("song.mp3").performClick()
        val toolbar = screen.binding.incToolbarLayout
        toolbar.ivToolbarShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
        toolbar.ivToolbarDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(listOf("clip.mp4", "data.bin", "report.pdf"), storedNames())
        // A fresh activity also shows three rows, so the deletion reached storage and not only the
        // adapter.
        assertEquals(3, start().rows().size)
    }

    @Test
    fun selectAllThenTapClearsItAndBackLeavesSelectionFirst() {
        val screen = start()
        val toolbar = screen.binding.incToolbarLayout
        screen.row("clip.mp4").performLongClick()
        toolbar.ivSelectAll.performClick()
        assertTrue(screen.rows().all { it.findViewById<android.widget.CheckBox>(R.id.cbSelect).isChecked })
        // Tapping a row after select-all unchecks it, so the select-all icon switches to
        // ic_de_select.
        screen.row("clip.mp4").performClick()
        assertEquals(R.drawable.ic_de_select, shadowOf(toolbar.ivSelectAll.drawable).createdFromResId)
        // The first back only leaves selection mode and hides the delete icon, and the second back
        // finishes the activity.
        screen.onBackPressed()
        assertEquals(View.GONE, toolbar.ivToolbarDelete.visibility)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
