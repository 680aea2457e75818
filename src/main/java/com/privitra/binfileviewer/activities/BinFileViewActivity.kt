/*
 * Shows a file's bytes in a code-area view, with two spinners that pick the number base and the
 * bytes per row. Startup loads a banner ad, shows the file name from the intent path and starts a
 * hex load at 8 bytes per row. Each spinner change starts a new load. The load reads the whole
 * file on the IO dispatcher into fresh paged data, then hands that data to the view on the main
 * thread. Each new load cancels and joins the one before it, and going back or destroying the
 * activity cancels the running load.
 */
package com.privitra.binfileviewer.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.privitra.binfileviewer.R
import app.binding.BinFileViewBinding
import app.ui.AdsUtils
import app.ui.pathForBinView
import interfaces.BaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.exbin.auxiliary.binary_data.array.paged.ByteArrayPagedData
import org.exbin.bined.CodeType
import java.io.File
import java.io.FileInputStream

class BinFileViewActivity : BaseActivity<BinFileViewBinding>(BinFileViewBinding::inflate),
    BaseView, View.OnClickListener {

    override fun getPresenter(): BaseView {
        return this
    }

    private fun init() {
        setupAds()
        showFileInfo()
        setupSpinners()
        setupBackButton()
    }

    private fun getFilePath(): String {
        // The string template always gives a non-null String, so callers never need a null check
        // on the path.
        return "${intent.getStringExtra(pathForBinView)}"
    }

    private fun setupAds() {
        AdsUtils.loadBanner(this, binding.incAdLayout.adContainer)
    }

    private fun setupBackButton() {
        binding.tbWithSpinner.ivBackArrow.setOnClickListener(this@BinFileViewActivity)
    }

    private fun showFileInfo() {
        val file = File(getFilePath())
        binding.tbWithSpinner.tvFileInfo.text = file.nameWithoutExtension
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBackArrow -> onBackPressed()
        }
    }

    private fun setupSpinners() {
        // Positions 0 to 3 map to hex, octal, binary and decimal. The current row-width spinner
        // text is reused as the width, so a spinner showing "16" keeps 16 bytes per row.
        fun onCodeTypeSelected(index: Int, item: String?, position: Int, text: String) {
            when (position) {
                0 -> showCodeArea(
                    CodeType.HEXADECIMAL,
                    binding.tbWithSpinner.spRowWidth.text.toString().toInt()
                )

                1 -> showCodeArea(
                    CodeType.OCTAL,
                    binding.tbWithSpinner.spRowWidth.text.toString().toInt()
                )

                2 -> showCodeArea(
                    CodeType.BINARY,
                    binding.tbWithSpinner.spRowWidth.text.toString().toInt()
                )

                3 -> showCodeArea(
                    CodeType.DECIMAL,
                    binding.tbWithSpinner.spRowWidth.text.toString().toInt()
                )
            }
        }

        fun onRowWidthSelected(index: Int, item: String?, position: Int, text: String) {
            // Maps the code-type spinner's shown label back to a CodeType. Any label other than
            // the three listed falls through to decimal.
            val codeType = when (binding.tbWithSpinner.spCodeType.text.toString()) {
                "Hex" -> CodeType.HEXADECIMAL
                "Octal" -> CodeType.OCTAL
                "Binary" -> CodeType.BINARY
                else -> CodeType.DECIMAL
            }
            // Position 0 gives 8 bytes per row and position 1 gives 16. Any other position starts
            // no load.
            when (position) {
                0 -> showCodeArea(codeType, 8)
                1 -> showCodeArea(codeType, 16)
            }
        }
        // The first items are selected before any listener is attached, so the first hex,
        // 8-per-row load is started directly instead.
        binding.tbWithSpinner.spCodeType.selectItemByIndex(0)
        showCodeArea(CodeType.HEXADECIMAL, 8)
        binding.tbWithSpinner.spCodeType.setOnSpinnerItemSelectedListener<String> { index, item, position, text ->
            onCodeTypeSelected(
                index,
                item,
                position,
                text
            )
        }

        binding.tbWithSpinner.spRowWidth.selectItemByIndex(0)
        binding.tbWithSpinner.spRowWidth.setOnSpinnerItemSelectedListener<String> { index, item, position, text ->
            onRowWidthSelected(
                index,
                item,
                position,
                text
            )
        }
    }

    // Loading
    private var loadJob: Job? = null
    /**
     * Holds the data last handed to the code area. It is replaced only on the main thread after a
     * load succeeds, and is cleared in onDestroy.
     */
    var content = ByteArrayPagedData()

    private fun showCodeArea(codeType: CodeType, maxBytesPerRow: Int) {
        // Keep the old job so the new load can join it; cancel only requests a stop. Each load
        // reads into its own data, and the view gets it on the main thread, so the shown data is
        // never changed while it is drawn.
        val previousJob = loadJob
        previousJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            // wait until the replaced load has stopped, then read into empty data
            previousJob?.join()
            // This local shadows the field, so a cancelled or failed load clears only its own
            // buffer.
            val content = ByteArrayPagedData()
            try {
                val file = File(getFilePath())
                // When the file is missing, the load returns without touching the view, and the
                // loading overlay stays as it is.
                if (!file.exists()) {
                    content.clear()
                    return@launch
                }
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(1024 * 1024) // 1MB chunks
                    var count: Int

                    while ((input.read(buffer).also { count = it }) != -1) {
                        // stop reading once this load was cancelled
                        if (!isActive) {
                            content.clear()
                            return@launch
                        }
                        // Appends at the current end. The count can be below 1 MB, so a 2.5 MB
                        // file is added as 1 MB, 1 MB and then 0.5 MB.
                        content.insert(content.dataSize, buffer, 0, count)
                    }
                }
                withContext(Dispatchers.Main) {
                    binding.llLoading.visibility = View.GONE
                    // This catches a cancel that arrives after the last read. The overlay is
                    // hidden in both branches.
                    if (!isActive) {
                        content.clear()
                        return@withContext
                    } else {
                        binding.codeArea.setCodeType(codeType)
                        binding.codeArea.setMaxBytesPerRow(maxBytesPerRow)
                        binding.codeArea.setContentData(content)
                        this@BinFileViewActivity.content = content
                    }
                }
            } catch (e: OutOfMemoryError) {
                content.clear()
                withContext(Dispatchers.Main) {
                    binding.llLoading.visibility = View.GONE
                    showMessage("Can't able to load file!", true)
                }
            } catch (e: Exception) {
                content.clear()
                withContext(Dispatchers.Main) {
                    binding.llLoading.visibility = View.GONE
                    showMessage("Can't able to load file!", true)
                }
            }
        }
    }

    override fun onComplete() {
        // The banner is loaded again into the same container used at startup.
        AdsUtils.loadBanner(this, binding.incAdLayout.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onBackPressed() {
        // Cancelling here stops the read loop at its next chunk check before the screen closes.
        loadJob?.cancel()
        super.onBackPressed()
    }

    override fun onDestroy() {
        loadJob?.cancel()
        // The shown data is cleared only after the load is cancelled, so no running load assigns
        // new data after this point.
        content.clear()
        super.onDestroy()
    }
}
