/*
 * Shows the files the user opened recently, read from a database through RecentFilesDao, lets them
 * reopen an entry, and lets them share or delete entries one at a time or through a multi-select
 * mode. onCreate calls init to set up ads, the toolbar title, the DAO, the empty view, the list
 * and the toolbar click listeners; onResume then clears any selection and reloads the list. The
 * adapter reports taps back through the ItemActionListener methods. Selection state is spread
 * across selectionMode, allSelected, selectedFiles and the isSelected flag on each item, so these
 * must be changed together. initDao has to run before loadRecentFiles.
 */
package com.privitra.binfileviewer.activities

import app.adapters.RecentFilesAdapter
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.privitra.binfileviewer.R
import app.binding.RecentViewBinding
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import com.privitra.binfileviewer.datalayers.database.dao.RecentFilesDao
import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles
import interfaces.BaseView
import app.interfaces.ItemActionListener
import app.ui.formatDate
import app.ui.formatFileSize
import app.ui.getUri
import app.ui.isApkFile
import app.ui.isAudioFile
import app.ui.isImageFile
import app.ui.isPdfFile
import app.ui.isVideoFile
import app.ui.AdsUtils.loadBanner
import app.ui.AdsUtils.loadInterstitial
import app.ui.openPdfFile
import app.ui.pathForBinView
import app.ui.AdsUtils.showInterstitial
import app.ui.showOptionDialog
import java.io.File

class RecentViewActivity : BaseActivity<RecentViewBinding>(RecentViewBinding::inflate), BaseView,
    ItemActionListener, View.OnClickListener {
    override fun getPresenter(): BaseView {
        return this
    }

    private var selectionMode = false
    private var allSelected = false
    private var recentFilesDao: RecentFilesDao? = null
    private var adapter: RecentFilesAdapter? = null
    private var dialog: Dialog? = null
    private var selectedFiles = ArrayList<ModelRecentFiles>()
    private var recentFiles = ArrayList<ModelRecentFiles>()
    /**
     * When a screen started through this launcher returns, BaseActivity.skipAdOnResume is set back
     * to false.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult -> BaseActivity.skipAdOnResume = false })

    /**
     * Resets every piece of selection state, hides the three toolbar action icons and redraws the
     * whole list. It also dismisses any confirmation dialog left open. It is called from onResume,
     * from back presses, after a bulk delete and when the last selected item is unticked.
     */
    private fun exitSelectionMode() {
        selectionMode = false
        selectedFiles.clear()
        allSelected = false
        binding.incToolbarLayout.ivToolbarDelete.setVisibility(View.GONE)
        binding.incToolbarLayout.ivToolbarShare.setVisibility(View.GONE)
        binding.incToolbarLayout.ivSelectAll.setVisibility(View.GONE)
        for (file in recentFiles) {
            file.isSelected = false
        }
        adapter?.setSelectionMode(false)
        adapter?.notifyDataSetChanged()
        dialog?.dismiss()
    }

    private fun init() {
        setupAds()

        showTitle()

        initDao()
        setupEmptyView()
        loadRecentFiles()
        setupClickListeners()
    }

    /**
     * Updates the select-all icon and then hands off to exitSelectionMode, so deselecting
     * everything also leaves selection mode.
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
     * Replaces the list with a fresh read from the DAO and builds a new adapter around it, so
     * earlier selection flags are lost.
     */
    private fun loadRecentFiles() {
        recentFiles.clear()
        recentFiles = recentFilesDao?.getAllFiles() as ArrayList<ModelRecentFiles>
        // Flips the DAO order for display: a result of [a, b, c] is shown as c, b, a.
        recentFiles.reverse()

        adapter = RecentFilesAdapter(this, recentFiles, this)

        // The first matching check decides the icon, in the order image, APK, audio, video, PDF,
        // and anything else gets the generic file icon.
        for (file in recentFiles) {
            if (isImageFile(file.path)) {
                file.icon = R.drawable.ic_image
            } else if (isApkFile(file.path)) {
                file.icon = R.drawable.ic_apk
            } else if (isAudioFile(file.path)) {
                file.icon = R.drawable.ic_music
            } else if (isVideoFile(file.path)) {
                file.icon = R.drawable.ic_video
            } else if (isPdfFile(file.path)) {
                file.icon = R.drawable.ic_pdf
            } else {
                file.icon = R.drawable.ic_file
            }
        }

        binding.rvRecentViews.setAdapter(adapter)
        adapter?.notifyDataSetChanged()
    }

    private fun initDao() {
        recentFilesDao = RecentFileDatabase.getInstance(this).recentFilesDao
    }

    /**
     * Builds a record with no id from values the caller has already formatted. The DAO's insert
     * rules decide whether this adds a row or replaces one.
     */
    private fun insertRecentFile(
        path: String,
        date: String,
        size: String,
        name: String,
        isConverted: Boolean
    ) {
        val recentFile = ModelRecentFiles(
            path = path,
            date = date,
            fileSize = size,
            name = name,
            isConverted = isConverted
        )

        recentFilesDao?.insert(recentFile)
    }

    private fun setupAds() {
        loadBanner(this, binding.incAdLayout.adContainer)
        loadInterstitial(this)
    }

    private fun setupClickListeners() {
        binding.incToolbarLayout.ivBack.setOnClickListener(this)
        binding.incToolbarLayout.ivToolbarDelete.setOnClickListener(this)
        binding.incToolbarLayout.ivSelectAll.setOnClickListener(this)
        binding.incToolbarLayout.ivToolbarShare.setOnClickListener(this)
    }

    /**
     * Puts the same objects into selectedFiles that recentFiles holds, so setting isSelected here
     * also shows in the adapter's list.
     */
    private fun selectAll() {
        allSelected = true
        selectedFiles.clear()
        selectedFiles.addAll(recentFiles)

        for (file in selectedFiles) {
            file.isSelected = true
        }
        binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_select)
        adapter?.notifyDataSetChanged()
    }

    private fun setupEmptyView() {
        binding.rvRecentViews
            .setEmptyView(findViewById<View?>(R.id.llEmptyViewMain))
        binding.rvRecentViews.setEmptyData(
            getString(R.string.no_recent_file_data_available),
            R.drawable.ic_empty_image,
            false
        )
    }

    private fun showTitle() {
        binding.incToolbarLayout.ivBack.visibility = View.VISIBLE
        binding.incToolbarLayout.tvToolbarTitle.visibility = View.VISIBLE
        binding.incToolbarLayout.tvToolbarTitle.text = getString(R.string.recent_files)
    }

    /**
     * If items are already selected, a long press acts like a normal tap and toggles the item.
     * Otherwise it turns on selection mode first, so the onItemClick call below selects the
     * pressed item instead of opening it.
     */
    override fun onItemLongClick(position: Int, modelRecentFiles: ModelRecentFiles) {
        if (!selectedFiles.isEmpty()) {
            onItemClick(position, modelRecentFiles)
            return
        }
        selectionMode = true
        adapter?.setSelectionMode(true)
        binding.incToolbarLayout.ivToolbarDelete.visibility = View.VISIBLE
        binding.incToolbarLayout.ivToolbarShare.visibility = View.VISIBLE
        binding.incToolbarLayout.ivSelectAll.visibility = View.VISIBLE
        binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_de_select)
        onItemClick(position, modelRecentFiles)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Outside selection mode this reopens the file. Inside selection mode it toggles the item in
     * or out of selectedFiles.
     */
    override fun onItemClick(position: Int, modelRecentFiles: ModelRecentFiles) {
        if (!selectionMode) {
            // Before opening the file, it is recorded again with its current modification date,
            // size and name, which are read from the file system.
            if (modelRecentFiles.isConverted) {
                insertRecentFile(
                    modelRecentFiles.path, formatDate(File(modelRecentFiles.path).lastModified()),
                    formatFileSize(File(modelRecentFiles.path)),
                    File(modelRecentFiles.path).name,
                    true
                )
                // Converted files open in the PDF viewer through resultLauncher.
                openPdfFile(modelRecentFiles.path, this, resultLauncher)
            } else {
                insertRecentFile(
                    modelRecentFiles.path, formatDate(File(modelRecentFiles.path).lastModified()),
                    formatFileSize(File(modelRecentFiles.path)),
                    File(modelRecentFiles.path).name,
                    false
                )
                // All other files open in BinFileViewActivity with their path and a marker extra.
                val intent = Intent(this, BinFileViewActivity::class.java)
                intent.putExtra(pathForBinView, modelRecentFiles.path)
                intent.putExtra("FROM_RECENT_ACTIVITY", true)
                launchActivity(intent)
            }
        } else {
            if (modelRecentFiles.isSelected) {
                modelRecentFiles.isSelected = false
                selectedFiles.remove(modelRecentFiles)
                allSelected = false
                binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_de_select)
            } else {
                modelRecentFiles.isSelected = true
                selectedFiles.add(modelRecentFiles)
                // Once every item is ticked, for example 3 of 3, allSelected turns on so the next
                // select-all tap deselects instead.
                if (selectedFiles.size == recentFiles.size) {
                    allSelected = true
                    binding.incToolbarLayout.ivSelectAll.setImageResource(R.drawable.ic_select)
                }
            }
        }
        adapter?.notifyItemChanged(position)
        // Outside selection mode selectedFiles is always empty, so this also runs after a file is
        // opened. Inside selection mode it leaves the mode when the last ticked item is cleared.
        if (selectedFiles.isEmpty()) {
            exitSelectionMode()
        }
    }

    override fun onItemDeleteRequested(position: Int, modelRecentFiles: ModelRecentFiles) {
        // The dialog is kept so exitSelectionMode can dismiss it. The row is removed only from the
        // confirm callback.
        dialog = showOptionDialog {
            recentFilesDao?.delete(modelRecentFiles)
            recentFiles.remove(modelRecentFiles)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends a single file as application/pdf and grants the receiving app read access to the URI.
     */
    override fun onItemShare(position: Int, modelRecentFiles: ModelRecentFiles) {
        val uri: Uri = getUri(File(modelRecentFiles.path), this)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("application/pdf")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_files)))
    }

    override fun onClick(v: View?) {
        val id = v?.id

        if (id != null && id == R.id.ivBack) {
            onBackPressed()
        } else if (id != null && id == R.id.ivToolbarDelete) {
            dialog = showOptionDialog {
                // Each delete passes a new record carrying the selected item's id and fields, not
                // the list object itself.
                for (file in selectedFiles) {
                    recentFilesDao?.delete(
                        ModelRecentFiles(
                            path = file.path,
                            date = file.date,
                            fileSize = file.fileSize,
                            name = file.name,
                            id = file.id,
                            isSelected = file.isSelected,
                            icon = file.icon
                        )
                    )
                }
                // The list removal happens after the DAO deletes, and exitSelectionMode then
                // redraws the list without the removed rows.
                recentFiles.removeAll(selectedFiles.toSet())
                exitSelectionMode()
            }
        } else if (id != null && id == R.id.ivSelectAll) {
            if (allSelected) {
                deselectAll()
            } else {
                selectAll()
            }
        } else if (id != null && id == R.id.ivToolbarShare) {
            // Collects one URI per selected file into a single multi-item share.
            val uris = ArrayList<Uri?>()
            for (file in selectedFiles) {
                uris.add(getUri(File(file.path), this))
            }
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            shareIntent.setType("application/pdf")
            // The chooser is launched through resultLauncher, so skipAdOnResume is reset when the
            // user comes back.
            resultLauncher.launch(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_files)
                )
            )
        }
    }

    /**
     * Loads the banner and the interstitial ad again, the same calls setupAds makes.
     */
    override fun onComplete() {
        loadBanner(this, binding.incAdLayout.adContainer)
        loadInterstitial(this)
    }

    /**
     * A back press in selection mode only leaves the mode. The screen closes, with an interstitial
     * shown, only when no selection mode is active.
     */
    override fun onBackPressed() {
        if (selectionMode) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
            showInterstitial(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Reloading here picks up entries recorded while a file was open elsewhere. On first start the
     * list is loaded twice, once by init and once here.
     */
    override fun onResume() {
        super.onResume()
        exitSelectionMode()
        loadRecentFiles()
    }
}
