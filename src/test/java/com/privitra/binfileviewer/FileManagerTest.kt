/*
 * Drives the folder browser over a fake storage tree built in setUp: a folder with two .bin files,
 * an empty folder, a text file, a 2 KB image and a dot-file. Listings arrive after setup returns,
 * so the helpers wait for the adapter, the path label or the row names before asserting. names()
 * reads every row label in adapter order, and tap() clicks by that index; an unlisted name passes
 * -1 to AppRunner.row. The tests cover ordering and hidden-file filtering, size and item-count
 * labels, folder navigation with back, the empty view, opening files in reader mode and the 100 MB
 * limit.
 */
package com.privitra.binfileviewer

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import app.ui.binReaderClickKey
import app.ui.pathForBinView
import com.privitra.binfileviewer.activities.BinFileViewActivity
import com.privitra.binfileviewer.activities.FileManagerActivity
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {
    private val root: File = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        AppRunner.resetStatics()
        root.mkdirs()
        File(root, "beta").mkdir()
        File(root, "beta/one.bin").writeBytes(ByteArray(3))
        File(root, "beta/two.bin").writeBytes(ByteArray(3))
        File(root, "empty").mkdir()
        File(root, "Alpha.txt").writeText("hello")
        // 2048 bytes give a label of exactly "2 KB", while Alpha.txt's five bytes give "5 B".
        File(root, "gamma.png").writeBytes(ByteArray(2048))
        // The dot-file must not be listed, which is why the root shows four entries rather than
        // five.
        File(root, ".hidden").writeText("x")
    }

    private fun open(binReader: Boolean): FileManagerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FileManagerActivity::class.java)
            .putExtra(binReaderClickKey, binReader)
        val activity = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
        // The adapter may not exist yet when setup() returns, so the test waits for it before any
        // row is read.
        AppRunner.waitUntil { activity.binding.rvFileManager.adapter != null }
        return activity
    }

    private fun FileManagerActivity.names(): List<String> {
        val list = binding.rvFileManager
        return (0 until list.adapter!!.itemCount).map {
            AppRunner.row(list, it).findViewById<TextView>(R.id.tvFolderName).text.toString()
        }
    }

    private fun FileManagerActivity.tap(name: String) {
        AppRunner.row(binding.rvFileManager, names().indexOf(name)).performClick()
    }

    private fun FileManagerActivity.waitForPath(path: String) {
        AppRunner.waitUntil { binding.tvPath.text.toString() == path }
    }

    @Test
    fun listsSortedVisibleEntriesAndNavigatesFoldersAndBack() {
        val fm = open(binReader = true)
        // Files and folders share one alphabetical order rather than listing folders first: the
        // file Alpha.txt comes before the folder beta.
        assertEquals(listOf("Alpha.txt", "beta", "empty", "gamma.png"), fm.names())
        val list = fm.binding.rvFileManager
        // Folders show their child count, for example "2 items" for beta. Files show a size in B
        // or KB.
        assertEquals("2 items", AppRunner.row(list, 1).findViewById<TextView>(R.id.tvItems).text.toString())
        assertEquals("5 B", AppRunner.row(list, 0).findViewById<TextView>(R.id.tvItems).text.toString())
        assertEquals("2 KB", AppRunner.row(list, 3).findViewById<TextView>(R.id.tvItems).text.toString())
        val icons = (0..3).map { shadowOf(AppRunner.row(list, it).findViewById<android.widget.ImageView>(R.id.ivIcon).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_file, R.drawable.ic_folder, R.drawable.ic_folder, R.drawable.ic_image), icons)
        assertEquals("Internal Storage", fm.binding.tvPath.text.toString())

        fm.tap("beta")
        // The path label starts at "Internal Storage" and joins each folder with "  ➤  ", and the
        // toolbar title becomes the opened folder's name.
        fm.waitForPath("Internal Storage  ➤  beta")
        AppRunner.waitUntil { fm.names() == listOf("one.bin", "two.bin") }
        assertEquals("beta", fm.binding.incToolbarLayout.tvToolbarTitle.text.toString())

        // Inside a folder, back returns to the parent listing instead of finishing. Only at the
        // root does back finish the activity.
        fm.onBackPressed()
        fm.waitForPath("Internal Storage")
        AppRunner.waitUntil { fm.names().size == 4 }
        assertFalse(fm.isFinishing)
        fm.onBackPressed()
        assertTrue(fm.isFinishing)
    }

    @Test
    fun backTwiceQuicklyGoesUpTwoFoldersBeforeLeaving() {
        File(root, "beta/inner").mkdir()
        val fm = open(binReader = true)
        fm.tap("beta")
        fm.waitForPath("Internal Storage  ➤  beta")
        fm.tap("inner")
        fm.waitForPath("Internal Storage  ➤  beta  ➤  inner")
        // Holding the folder stack's lock keeps background listings from touching it meanwhile.
        val stack = FileManagerActivity::class.java.getDeclaredField("pathStack").apply { isAccessible = true }.get(fm)
        synchronized(stack) {
            fm.onBackPressed()
            fm.onBackPressed()
        }
        // Each of the two quick presses must pop one level, from inner up to the root, so the
        // third press is the first to finish the activity.
        assertFalse(fm.isFinishing)
        fm.onBackPressed()
        assertTrue(fm.isFinishing)
    }

    @Test
    fun emptyFolderShowsTheEmptyView() {
        val fm = open(binReader = true)
        fm.tap("empty")
        fm.waitForPath("Internal Storage  ➤  empty")
        // An empty folder yields zero rows, and the empty view shows "No files" with its loader
        // hidden.
        AppRunner.waitUntil { fm.binding.rvFileManager.adapter!!.itemCount == 0 }
        val empty = fm.binding.incRecycleEmptyView
        assertEquals(View.VISIBLE, empty.root.visibility)
        assertEquals("No files", empty.tvEmptyTitle.text.toString())
        assertEquals(View.GONE, empty.pbLoader.visibility)
    }

    @Test
    fun tappedFileInBinReaderModeIsRecordedAndOpensTheViewer() {
        val fm = open(binReader = true)
        fm.tap("Alpha.txt")
        // In reader mode the tapped file goes to BinFileViewActivity under pathForBinView as its
        // full path. It is also stored in recent files with its size label and isConverted false.
        val viewer = shadowOf(fm).nextStartedActivity
        assertEquals(BinFileViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(File(root, "Alpha.txt").path, viewer.getStringExtra(pathForBinView))
        val recent = RecentFileDatabase.getInstance(fm).recentFilesDao.getAllFiles().single()
        assertEquals(listOf("Alpha.txt", "5 B", false), listOf(recent.name, recent.fileSize, recent.isConverted))
    }

    @Test
    fun filesOverOneHundredMegabytesAreRefused() {
        // setLength makes files of an exact size without writing their bytes. limit.bin is
        // 104857600 bytes and over.bin is one byte more, so the limit is inclusive: the first
        // opens, the second is refused with a toast and starts nothing.
        RandomAccessFile(File(root, "limit.bin"), "rw").use { it.setLength(100L * 1024 * 1024) }
        RandomAccessFile(File(root, "over.bin"), "rw").use { it.setLength(100L * 1024 * 1024 + 1) }
        val fm = open(binReader = true)
        fm.tap("over.bin")
        assertEquals("File size is too large", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(fm).nextStartedActivity)
        fm.tap("limit.bin")
        assertEquals(BinFileViewActivity::class.java.name, shadowOf(fm).nextStartedActivity.component!!.className)
    }
}
