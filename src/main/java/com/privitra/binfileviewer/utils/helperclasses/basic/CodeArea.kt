/*
 * A RecyclerView whose internal adapter has one row for each maxBytesPerRow bytes of contentData,
 * with the text built at bind time by rowText. Each setter stores its value and calls
 * notifyDataSetChanged, so rows are formatted again with the new type, width or data. The row
 * count rounds up, so a final short row holds the remainder.
 */
package com.privitra.binfileviewer.utils.helperclasses.basic

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.exbin.auxiliary.binary_data.BinaryData
import org.exbin.bined.CodeAreaUtils
import org.exbin.bined.CodeCharactersCase
import org.exbin.bined.CodeType

/**
 * Shows binary data as rows of byte codes, each row led by its offset. Only the rows on screen
 * are formatted.
 */
class CodeArea(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var codeType = CodeType.HEXADECIMAL
    private var maxBytesPerRow = 16
    private var contentData: BinaryData? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = RowAdapter()
    }

    fun setCodeType(codeType: CodeType) {
        this.codeType = codeType
        adapter?.notifyDataSetChanged()
    }

    fun setMaxBytesPerRow(maxBytesPerRow: Int) {
        this.maxBytesPerRow = maxBytesPerRow
        adapter?.notifyDataSetChanged()
    }

    fun setContentData(contentData: BinaryData?) {
        this.contentData = contentData
        adapter?.notifyDataSetChanged()
    }

    private fun rowText(row: Int): String {
        val data = contentData ?: return ""
        // Long arithmetic keeps large offsets from overflowing Int.
        val start = row.toLong() * maxBytesPerRow
        // Clamped to the data size, so the last row can be short.
        val end = minOf(start + maxBytesPerRow, data.dataSize)
        val digits = codeType.maxDigitsForByte
        val chars = CharArray(digits)
        // The offset is eight uppercase hex digits and a colon; for example, row 1 at 16 bytes per
        // row starts with "00000010:".
        val text = StringBuilder(String.format("%08X:", start))
        for (position in start until end) {
            CodeAreaUtils.byteToCharsCode(data.getByte(position), codeType, chars, 0, CodeCharactersCase.UPPER)
            // Each code is a space followed by maxDigitsForByte chars, and the same array is
            // reused for every byte.
            text.append(' ').append(chars)
        }
        return text.toString()
    }

    private inner class RowAdapter : Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            val size = contentData?.dataSize ?: 0L
            // Ceiling division: 12 bytes at 16 per row give 1 row, 17 give 2, and empty or null
            // data give 0.
            return ((size + maxBytesPerRow - 1) / maxBytesPerRow).toInt()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val textView = TextView(parent.context)
            textView.typeface = Typeface.MONOSPACE
            return object : ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rowText(position)
        }
    }
}
