/*
 * Robolectric tests for BinFileViewActivity, opened through an Intent that carries the file path.
 * rows waits for the expected row count with the loading view gone, then lays the list out and
 * reads each row's text. The tests cover each code type and row width, a spinner change while the
 * file grows on disk, and a missing file.
 */
package com.privitra.binfileviewer

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.pathForBinView
import com.privitra.binfileviewer.activities.BinFileViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BinFileViewTest {
    private fun open(path: String): BinFileViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BinFileViewActivity::class.java)
            .putExtra(pathForBinView, path)
        return Robolectric.buildActivity(BinFileViewActivity::class.java, intent).setup().get()
    }

    private fun BinFileViewActivity.rows(count: Int): List<String> {
        AppRunner.waitUntil { binding.codeArea.adapter!!.itemCount == count && binding.llLoading.visibility == View.GONE }
        return (0 until count).map { (AppRunner.row(binding.codeArea, it) as TextView).text.toString() }
    }

    @Test
    fun showsBytesInEachCodeTypeAndRowWidth() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "sample.dat")
        // Twelve bytes, so at the starting width of eight they fill one full row and one four-byte
        // row.
        file.writeBytes(byteArrayOf(0x48, 0x69, 0x00, 0xFF.toByte(), 10, 11, 12, 13, 14, 15, 16, 17))
        val viewer = open(file.path)
        // The title shows the file name without its extension.
        assertEquals("sample", viewer.binding.tbWithSpinner.tvFileInfo.text.toString())
        assertEquals(
            listOf("00000000: 48 69 00 FF 0A 0B 0C 0D", "00000008: 0E 0F 10 11"),
            viewer.rows(2)
        )
        val spinners = viewer.binding.tbWithSpinner
        // Indexes 1 to 3 give octal, binary and decimal, as the expected first bytes show; for
        // example, 0x48 becomes 110, 01001000 and 072.
        spinners.spCodeType.selectItemByIndex(1)
        AppRunner.waitUntil { viewer.rows(2)[0].startsWith("00000000: 110 151 000 377") }
        spinners.spCodeType.selectItemByIndex(2)
        AppRunner.waitUntil { viewer.rows(2)[0].startsWith("00000000: 01001000 01101001 00000000 11111111") }
        spinners.spCodeType.selectItemByIndex(3)
        AppRunner.waitUntil { viewer.rows(2)[0].startsWith("00000000: 072 105 000 255") }

        // Index 1 widens the rows enough for all twelve bytes to fit on one row.
        spinners.spRowWidth.selectItemByIndex(1)
        assertEquals(listOf("00000000: 072 105 000 255 010 011 012 013 014 015 016 017"), viewer.rows(1))

        spinners.ivBackArrow.performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun spinnerChangeLeavesShownBytesAloneUntilTheNewLoadEnds() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "grow.dat")
        file.writeBytes(ByteArray(12))
        val viewer = open(file.path)
        viewer.rows(2)
        // The file grows to 40 bytes before the reload, which makes 5 rows at eight bytes per row.
        file.writeBytes(ByteArray(40))
        viewer.binding.tbWithSpinner.spCodeType.selectItemByIndex(1)
        Thread.sleep(500) // the new load reads on its own thread while the main looper waits
        // The old 2 rows remain while the new load runs, because the shown data is replaced only
        // when that load ends.
        assertEquals(2, viewer.binding.codeArea.adapter!!.itemCount)
        // Row 4 starts at byte 32, shown as 00000020, and holds the last 8 of the 40 bytes.
        assertEquals("00000020: 000 000 000 000 000 000 000 000", viewer.rows(5)[4])
    }

    @Test
    fun missingFileShowsNothingAndDoesNotFail() {
        val viewer = open("/no/such/file.bin")
        Thread.sleep(300)
        // One idle pass runs whatever the failed load posted back to the main thread.
        AppRunner.waitUntil { true }
        assertEquals(0, viewer.binding.codeArea.adapter!!.itemCount)
        assertFalse(viewer.isFinishing)
    }
}
