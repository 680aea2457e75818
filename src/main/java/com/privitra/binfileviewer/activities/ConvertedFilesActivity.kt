/*
 * Lists the files in an app-private folder of converted PDFs and lets the user open, share or
 * delete them, one at a time or through a multi-select mode. loadConvertedFiles fills
 * convertedFiles, which backs the adapter; each row event comes back through the
 * OnConvertedFilesItemClick callbacks. Selection state lives in isSelectionMode, allSelected,
 * selectedFiles and each model's isSelected flag, and every path that changes one keeps the
 * toolbar icons in step. Opening a file writes a recent-files row, and deleting one removes that
 * row through the DAO.
 */
package com.privitra.binfileviewer.activities

import app.adapters.ConvertedFilesAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.privitra.binfileviewer.R
import app.binding.ConvertedFilesBinding
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import com.privitra.binfileviewer.datalayers.database.dao.RecentFilesDao
import com.privitra.binfileviewer.datalayers.model.ModelConvertedFiles
import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles
import interfaces.BaseView
import app.interfaces.OnConvertedFilesItemClick
import app.ui.AdsUtils
import app.ui.formatDate
import app.ui.formatFileSize
import app.ui.getUri
import app.ui.openPdfFile
import app.ui.showOptionDialog
import java.io.File

class ConvertedFilesActivity :
    BaseActivity<ConvertedFilesBinding>(ConvertedFilesBinding::inflate), BaseView, View.OnClickListener, OnConvertedFilesItemClick {
    /**
     * Null until initDatabase runs; every use goes through ?., so while it is null, database
     * inserts and deletes are skipped without error.
     */
    private var recentFilesDao: RecentFilesDao? = null
    /**
     * True while the select-all, delete and share icons are shown; row taps then toggle selection
     * instead of opening the file.
     */
    private var isSelectionMode = false
    /**
     * Chooses whether the select-all icon calls deselectAll or selectAll; it is set once
     * selectedFiles holds as many entries as convertedFiles.
     */
    private var allSelected = false
    /**
     * The list passed to the adapter; the activity changes it in place and follows each change
     * with a notify call.
     */
    private val convertedFiles = ArrayList<ModelConvertedFiles>()
    private lateinit var convertedFilesAdapter: ConvertedFilesAdapter
    /**
     * Holds model objects taken from convertedFiles, so setting isSelected through either list
     * changes the row the adapter draws.
     */
    private var selectedFiles: ArrayList<ModelConvertedFiles> = ArrayList()


    private fun setUpEmptyView() {
        binding.rvConvertedFiles.setEmptyView(findViewById(R.id.llEmptyViewMain))
        binding.rvConvertedFiles.setEmptyData(getString(R.string.no_converted_file_available), R.drawable.ic_empty_image, false)
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires; opening a PDF and both
     * share paths launch through it.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleShareResult(result)
        }

    /**
     * The returned result is not read; the only effect is clearing the shared skip-ad flag.
     */
    private fun handleShareResult(result: ActivityResult) {
        BaseActivity.skipAdOnResume = false

    }

    private fun setUpToolbar() {
        binding.incToolbarLayout.ivBack.visibility = View.VISIBLE
        binding.incToolbarLayout.tvToolbarTitle.visibility = View.VISIBLE
        binding.incToolbarLayout.tvToolbarTitle.text = getString(R.string.converted_files)
    }

    /**
     * loadConvertedFiles must run in onCreate because it creates the adapter that
     * exitSelectionMode uses from onResume; the DAO is fetched next, before any row can be
     * clicked.
     */
    private fun init() {
        setUpAdBanner()
        setUpToolbar()
        setUpClickListeners()
        setUpEmptyView()
        loadConvertedFiles()
        initDatabase()

    }


    private fun initDatabase() {
        recentFilesDao = RecentFileDatabase.getInstance(this).recentFilesDao
    }

    private fun setUpAdBanner() {
        AdsUtils.loadBanner(this, binding.incAdLayout.adContainer)
        AdsUtils.loadInterstitial(this)
    }

    private fun setUpClickListeners() {
        binding.incToolbarLayout.ivBack.setOnClickListener(this)
        binding.incToolbarLayout.ivToolbarDelete.setOnClickListener(this)
        binding.incToolbarLayout.ivSelectAll.setOnClickListener(this)
        binding.incToolbarLayout.ivToolbarShare.setOnClickListener(this)
    }

    /**
     * Scans filesDir/<bintopdf string>/; when the folder is missing, mkdir creates that last level
     * and the list stays empty. Each file becomes a model with its path, name, formatted date and
     * formatted size, and the whole list is then reversed from listFiles order.
     */
    private fun loadConvertedFiles() {
        val filePath = this.filesDir.path + File.separator + resources.getString(R.string.bintopdf) + File.separator
        val directory = File(filePath)
        if (!directory.exists()) {
            directory.mkdir()
        } else {
            val files = directory.listFiles()!!
            for (file in files) {
                val fileItem = ModelConvertedFiles(
                    file.path,
                    file.name,
                    formatDate(file.lastModified()),
                    formatFileSize(file)
                )
                convertedFiles.add(fileItem)
            }
        }
        convertedFiles.reverse()
        convertedFilesAdapter = ConvertedFilesAdapter(convertedFiles, this)
        binding.rvConvertedFiles.adapter = convertedFilesAdapter
        convertedFilesAdapter.notifyDataSetChanged()
    }

    /**
     * Copies every entry into selectedFiles and marks each one, so a later single tap deselects
     * that item through onRowClick.
     */
    private fun selectAll() {
        allSelected = true
        selectedFiles.clear()
        selectedFiles.addAll(convertedFiles)
        for (file in selectedFiles) {
            file.isSelected = true
        }
        binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_select)
        convertedFilesAdapter.notifyDataSetChanged()
    }

    /**
     * Also leaves selection mode entirely, so the toolbar icons disappear as well as the checks.
     */
    private fun deselectAll() {
        for (file in selectedFiles) {
            file.isSelected = false
        }
        selectedFiles.clear()
        allSelected = false
        binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_de_select)
        exitSelectionMode()
    }


    /**
     * Clears isSelected on every entry, not just the selected ones; it runs from onResume, on
     * back, after a bulk delete and whenever the selection becomes empty.
     */
    private fun exitSelectionMode() {
        isSelectionMode = false
        selectedFiles.clear()
        allSelected = false
        binding.incToolbarLayout.ivSelectAll.visibility = View.GONE
        binding.incToolbarLayout.ivToolbarDelete.visibility = View.GONE
        binding.incToolbarLayout.ivToolbarShare.visibility = View.GONE
        for (file in convertedFiles) {
            file.isSelected = false
        }
        convertedFilesAdapter.setSelectionMode(false)
        convertedFilesAdapter.notifyDataSetChanged()
    }

    /**
     * In selection mode, back only cancels the selection; otherwise the activity closes and the
     * interstitial is shown.
     */
    override fun onBackPressed() {
        if (isSelectionMode) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
            AdsUtils.showInterstitial(this)
        }
    }

    override fun getPresenter(): BaseView? {
        return this
    }

    override fun onComplete() {
        AdsUtils.loadBanner(this, binding.incAdLayout.adContainer)
        AdsUtils.loadInterstitial(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.ivBack) {
            onBackPressed()
        } else if (view?.id == R.id.ivToolbarDelete) {
            // Only files still on disk lose their recent-files row and are deleted, but every
            // selected entry leaves the list; exitSelectionMode then refreshes the adapter.
            showOptionDialog { deleteFilesDialog: View? ->
                for (file in this@ConvertedFilesActivity.selectedFiles) {
                    val fileToDelete = File(file.path)
                    if (fileToDelete.exists()) {
                        recentFilesDao?.delete(file.path)
                        fileToDelete.delete()
                    }
                }
                convertedFiles.removeAll(this@ConvertedFilesActivity.selectedFiles.toSet())
                exitSelectionMode()
            }
        } else if (view?.id == R.id.ivToolbarShare) {
            // Builds one URI per selected file and sends them all in a single ACTION_SEND_MULTIPLE
            // typed as PDF.
            val uris = ArrayList<Uri>()
            for (file in selectedFiles) {
                uris.add(getUri(File(file.path), this@ConvertedFilesActivity))
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            shareIntent.type = "application/pdf"
            shareLauncher.launch(Intent.createChooser(shareIntent, getString(R.string.share_files)))

        } else if (view?.id == R.id.ivSelectAll) {
            if (allSelected) {
                deselectAll()
            } else {
                selectAll()
            }
        }

    }

    /**
     * Shares one file; the read-URI flag lets the chosen app open the content URI from getUri.
     */
    override fun onShare(position: Int, file: ModelConvertedFiles) {
        val fileUri = getUri(File(file.path), this@ConvertedFilesActivity)

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "application/pdf"
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareLauncher.launch(Intent.createChooser(sendIntent, getString(R.string.share_files)))

    }

    /**
     * The list entry and recent-files row are removed only if delete() returns true; the adapter
     * is refreshed either way.
     */
    override fun onDelete(position: Int, file: ModelConvertedFiles) {
        showOptionDialog { view: View? ->
            val fileToDelete = File(file.path)
            if (fileToDelete.delete()) {
                convertedFiles.remove(file)
                recentFilesDao?.delete(file.path)
            }
            convertedFilesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * With a selection already active, a long press toggles the item like a tap; otherwise it
     * enters selection mode and selects the pressed item.
     */
    override fun onItemLongPress(position: Int, file: ModelConvertedFiles) {
        if (!selectedFiles.isNullOrEmpty()) {
            onRowClick(position, file)
        } else {
            isSelectionMode = true
            convertedFilesAdapter.setSelectionMode(true)
            binding.incToolbarLayout.ivSelectAll.visibility = View.VISIBLE
            binding.incToolbarLayout.ivToolbarDelete.visibility = View.VISIBLE
            binding.incToolbarLayout.ivToolbarShare.visibility = View.VISIBLE
            onRowClick(position, file)
            convertedFilesAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Outside selection mode the file is recorded as recent and opened; inside it, the tap toggles
     * the item's selection.
     */
    override fun onRowClick(position: Int, file: ModelConvertedFiles) {
        if (!isSelectionMode) {
            insertRecentFile(
                file.path,
                file.date,
                file.size,
                file.name,
                true
            )
            openPdfFile(file.path, this@ConvertedFilesActivity, shareLauncher)
        } else {
            if (file.isSelected) {
                file.isSelected = false
                selectedFiles.remove(file)
                allSelected = false
                binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_de_select)
            } else {
                file.isSelected = true
                selectedFiles.add(file)
                // For example, with 3 files listed, selecting the third makes 3 == 3, so
                // select-all shows as selected.
                if (selectedFiles.size == convertedFiles.size) {
                    allSelected = true
                    binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_select)
                }
            }
        }
        convertedFilesAdapter.notifyItemChanged(position)
        // This also runs after a file is opened outside selection mode, where the selection is
        // already empty, so it only resets the toolbar.
        if (selectedFiles.isNullOrEmpty()) {
            exitSelectionMode()
        }
    }

    /**
     * Returning to this screen always starts with no selection.
     */
    override fun onResume() {
        super.onResume()
        exitSelectionMode()
    }

    /**
     * The isInternal argument is stored as isConverted; onRowClick passes true.
     */
    private fun insertRecentFile(path: String, date: String, size: String, name: String, isInternal: Boolean) {
        val recentFiles = ModelRecentFiles(
            path = path,
            date = date,
            fileSize = size,
            name = name,
            isConverted = isInternal
        )
        recentFilesDao?.insert(recentFiles)
    }


}
