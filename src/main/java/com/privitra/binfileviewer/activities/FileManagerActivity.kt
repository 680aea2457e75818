/*
 * Browses external storage as a list of folders and files, and either opens a chosen file in the
 * binary viewer or turns its bytes into a text PDF. Each listing is built on an IO coroutine by
 * collectDirectories and handed to showDirectoryContents on the main thread. pathStack is pushed
 * by every listing and popped by back presses, and it records which directory is shown. A file tap
 * opens the viewer or starts a PDF conversion depending on the boolean intent extra under
 * binReaderClickKey. Conversion runs in scope, which is tied to job, so init must create job
 * before any conversion; isSavingPdf and job let a back press offer to cancel a running
 * conversion.
 */
package com.privitra.binfileviewer.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.adapters.DirectoriesAdapter
import com.airbnb.lottie.LottieAnimationView
import com.privitra.binfileviewer.R
import app.binding.FileManagerBinding
import com.privitra.binfileviewer.datalayers.database.RecentFileDatabase
import com.privitra.binfileviewer.datalayers.database.dao.RecentFilesDao
import com.privitra.binfileviewer.datalayers.model.ModelDirectories
import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles
import interfaces.BaseView
import app.interfaces.OnDirectoryItemClick
import app.listener.RenameListener
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.exbin.auxiliary.binary_data.array.ByteArrayEditableData
import app.ui.AdsUtils
import utils.BinTextParser
import app.ui.binReaderClickKey
import app.ui.formatDate
import app.ui.formatFileSize
import app.ui.getBinToPdfDirectory
import app.ui.isApkFile
import app.ui.isAudioFile
import app.ui.isImageFile
import app.ui.isVideoFile
import app.ui.openPdfFile
import app.ui.pathForBinView
import app.ui.setupLayoutManager
import app.ui.showDialogForPdfName
import app.ui.showYesNoDialog
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.Stack

class FileManagerActivity :
    BaseActivity<FileManagerBinding>(FileManagerBinding::inflate), BaseView, View.OnClickListener,
    OnDirectoryItemClick, RenameListener {

    /**
     * Stays null until initDatabase runs from init; while it is null, the safe call makes
     * saveRecentFile skip the insert.
     */
    private var recentFilesDao: RecentFilesDao? = null
    /**
     * Set when a conversion coroutine starts and cleared once its PDF exists or the user confirms
     * cancelling. While it is set, back presses show the cancel dialog instead of navigating.
     */
    private var isSavingPdf = false
    /**
     * Output path of the latest conversion, built in onSavePdfClicked and also returned as the
     * "fullPath" extra when a conversion is cancelled.
     */
    private lateinit var fullFilePath: String
    /**
     * Created in init; cancelling it ends createPdf's line loop through scope.isActive.
     */
    private lateinit var job: Job
    private var lottieLayer: LottieAnimationView? = null
    /**
     * Cancel dialog from showCancelDialog, dismissed when a conversion reaches its main-thread
     * step.
     */
    private var dialog: Dialog? = null
    /**
     * Last name passed to onNameChanged; nothing here clears it, so it carries over to later
     * conversions.
     */
    private var pdfName: String? = null
    /**
     * Lazy, so the scope is built on first use, after init has assigned job.
     */
    private val scope by lazy { CoroutineScope(job + Dispatchers.IO) }

    /**
     * Used by openPdfFile to show the finished PDF; whatever result comes back only clears
     * skipAdOnResume.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResultReceived)

    private fun saveRecentFile(
        filePath: String,
        fileTime: String,
        fileSize: String,
        fileName: String,
        isPDF: Boolean
    ) {
        // isPDF separates converted PDFs (true, from createPdf) from files opened in the viewer
        // (false, from openDirOrFile).
        val recentFile = ModelRecentFiles(0, filePath, fileTime, fileSize, fileName, 0, false, isPDF)
        recentFilesDao?.insert(recentFile)
    }

    private fun isBinReaderMode(): Boolean {
        return intent.getBooleanExtra(binReaderClickKey, false)
    }

    /**
     * The bottom entry is the external storage root pushed by init's first listing.
     */
    private val pathStack = Stack<String>()

    private fun onActivityResultReceived(result: ActivityResult) {
        // Clears the inherited skipAdOnResume flag once the PDF viewer started through the
        // launcher returns.
        skipAdOnResume = false
    }

    private fun init() {
        // Must come before anything touches scope, whose lazy initializer reads job.
        job = Job()

        lottieLayer = findViewById(R.id.lottie_layer_name)
        setupAds()
        setupHeader()

        setupBackButton()
        setupEmptyView()
        initDatabase()
        // Listing starts at the external storage root, which becomes the first pathStack entry.
        val externalStorage = Environment.getExternalStorageDirectory().path
        listAllDirectories(externalStorage)
        AdsUtils.loadInterstitial(this)

    }

    private fun setupAds() {
        AdsUtils.loadBanner(this, binding.incAdLayout.adContainer)
        AdsUtils.loadInterstitial(this)
    }

    private fun setupHeader() {
        binding.incToolbarLayout.ivEnd.setImageResource(R.drawable.ic_back_arrow)
        binding.incToolbarLayout.ivEnd.visibility = View.VISIBLE
        binding.incToolbarLayout.tvToolbarTitle.text = this.getString(R.string.internal_storage)
    }

    private fun setupBackButton() {
        binding.incToolbarLayout.ivEnd.setOnClickListener(this)
    }

    private fun setupEmptyView() {
        binding.rvFileManager.setEmptyView(binding.incRecycleEmptyView.root)
        binding.rvFileManager.setEmptyData(this.getString(R.string.no_files), R.drawable.ic_empty_image, true)
    }

    private fun initDatabase() {
        recentFilesDao =
            RecentFileDatabase.getInstance(this).recentFilesDao
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ivEnd -> {
                onBackPressed()
            }
        }
    }

    private fun listAllDirectories(path: String) {
        val directories = ArrayList<ModelDirectories>()
        // Every listing pushes its path, including re-listings from back navigation, before its
        // work moves off this thread. The top entry is the directory being shown.
        pathStack.push(path)
        // The list is filled off the main thread, and views are only touched inside the Main
        // block.
        CoroutineScope(Dispatchers.IO).launch {
            collectDirectories(path, directories)
            withContext(Dispatchers.Main) {
                showDirectoryContents(path, directories)
            }
        }
    }

    private fun isFileSizeAllowed(path: String): Boolean {
        val file = File(path)
        // The limit is 100 * 1024 * 1024 = 104,857,600 bytes, so a file of exactly that size
        // passes and one byte more is rejected.
        return !(file.length() > 100 * 1024 * 1024)
        // 100 MB in bytes
    }

    private fun collectDirectories(
        path: String,
        directories: ArrayList<ModelDirectories>
    ) {
        val dir = File(path)
        // listFiles gives null when the path can't be listed; the null or empty check then leaves
        // the list empty, so the empty view shows.
        val listFile: Array<out File>? = dir.listFiles()

        if (listFile != null && listFile.isNotEmpty()) {
            for (i in listFile.indices) {
                // Joins the parent and the entry name with "/", giving the path of the same entry.
                val childPath = (dir.toString() + "/" + listFile[i].name)
                val fileDir = File(childPath)

                // Hidden entries are skipped. A folder's item count comes from its own listFiles,
                // so hidden children are counted too, and an unreadable folder shows 0 items.
                if (!listFile[i].isHidden) {
                    if (listFile[i].isDirectory) {
                        val folderItems = fileDir.listFiles()
                        directories.add(
                            ModelDirectories(
                                listFile[i].name,
                                R.drawable.ic_folder,
                                formatDate(listFile[i].lastModified()),
                                (folderItems?.size ?: 0).toString() + " " + this.getString(R.string.items),
                                fileDir.path
                            )
                        )
                    } else {
                        // Checks run in the order image, video, audio, APK, and the first match
                        // picks the icon; anything else gets the generic file icon.
                        when {

                            isImageFile(listFile[i].path) -> {
                                directories.add(
                                    ModelDirectories(
                                        listFile[i].name,
                                        R.drawable.ic_image,
                                        formatDate(listFile[i].lastModified()),
                                        formatFileSize(listFile[i]),
                                        listFile[i].path
                                    )
                                )
                            }

                            isVideoFile(listFile[i].path) -> {
                                directories.add(
                                    ModelDirectories(
                                        listFile[i].name,
                                        R.drawable.ic_video,
                                        formatDate(listFile[i].lastModified()),
                                        formatFileSize(listFile[i]),
                                        fileDir.path
                                    )
                                )
                            }

                            isAudioFile(listFile[i].path) -> {
                                directories.add(
                                    ModelDirectories(
                                        listFile[i].name,
                                        R.drawable.ic_music,
                                        formatDate(listFile[i].lastModified()),
                                        formatFileSize(listFile[i]),
                                        fileDir.path
                                    )
                                )
                            }

                            isApkFile(listFile[i].path) -> {
                                directories.add(
                                    ModelDirectories(
                                        listFile[i].name,
                                        R.drawable.ic_apk,
                                        formatDate(listFile[i].lastModified()),
                                        formatFileSize(listFile[i]),
                                        fileDir.path
                                    )
                                )
                            }

                            else -> {
                                directories.add(
                                    ModelDirectories(
                                        listFile[i].name,
                                        R.drawable.ic_file,
                                        formatDate(listFile[i].lastModified()),
                                        formatFileSize(listFile[i]),
                                        fileDir.path
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showDirectoryContents(
        path: String,
        directories: ArrayList<ModelDirectories>
    ) {
        binding.rvFileManager.setEmptyData(getString(R.string.no_files), R.drawable.ic_empty_image, false)
        val rootPath = Environment.getExternalStorageDirectory().path
        // The root path is used as a regex pattern. With root "/storage/emulated/0", the path
        // "/storage/emulated/0/Download" becomes the internal storage label, then "  ➤  ", then
        // "Download".
        var replacedString = path.replace(Regex(rootPath), this.getString(R.string.internal_storage))
        replacedString = replacedString.replace(Regex("/"), "  ➤  ")
        binding.tvPath.text = replacedString

        // A directory whose name without extension is "0" is titled with the internal storage
        // label. Other directories are titled by their name without extension, so "My.Docs" shows
        // as "My".
        binding.incToolbarLayout.tvToolbarTitle.text =
            if (File(path).nameWithoutExtension == "0") this.getString(R.string.internal_storage)
            else File(path).nameWithoutExtension

        // Sorts case-insensitively by name with folders and files mixed, so "apple.txt" comes
        // before "Zoo".
        directories.sortWith { o1: ModelDirectories, o2: ModelDirectories ->
            o1.folderName.lowercase(Locale.ROOT)
                .compareTo(o2.folderName.lowercase(Locale.ROOT))
        }
        binding.rvFileManager.setupLayoutManager(this)
        // A new adapter is built for each listing, with this activity receiving item clicks.
        val adapter = DirectoriesAdapter(this, directories, this)
        binding.rvFileManager.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun openDirOrFile(path: String) {
        val file = File(path)
        // Directories take the else branch and are listed.
        if (file.isFile) {
            // In Bin Reader mode the file is recorded as recent and opened in the viewer.
            // Otherwise the name dialog leads to a PDF conversion.
            if (isBinReaderMode()) {
                saveRecentFile(
                    file.path,
                    formatDate(file.lastModified()),
                    formatFileSize(file),
                    file.name,
                    false
                )
                val intent = Intent(this, BinFileViewActivity::class.java)
                intent.putExtra(pathForBinView, file.toString())
                this.startActivity(intent)
            } else {
                showDialogForPdfName(
                    this,
                    { onSavePdfClicked(file, it) },
                    file.nameWithoutExtension
                )
            }
        } else {
            // Here the listing starts from an IO coroutine, so the push onto pathStack happens on
            // that thread.
            CoroutineScope(Dispatchers.IO).launch {
                listAllDirectories(path)
            }
            // Scrolls the path bar to its right end, where the deepest segment is.
            binding.hsvFilePath.fullScroll(View.FOCUS_RIGHT)
        }
    }

    /**
     * Called through RenameListener; onSavePdfClicked reads the stored name.
     */
    override fun onNameChanged(name: String) {
        pdfName = name
    }

    private fun onSavePdfClicked(file: File, view: View) {
        // Directory that converted PDFs are written into.
        val path = getBinToPdfDirectory(this)

        val pdfFileName = pdfName

        // A null or blank name ends here without any message.
        if (pdfFileName.isNullOrBlank()) return

        val invalidName = pdfFileName.trim().isEmpty()
        if (invalidName) {
            showMessage(getString(R.string.enter_valid_pdf_name), true)
            return
        }

        // For example, the name " report " gives the path of that directory plus "/report.pdf".
        fullFilePath = path + File.separator + pdfFileName.trim() + ".pdf"
        // If the output directory is missing, it returns without a message; an existing PDF is
        // never overwritten.
        if (!File(path).exists()) return

        if (File(fullFilePath).exists()) {
            showMessage(getString(R.string.file_already_exists), true)
            return
        }
        // On a read failure no PDF is started and a message shows.
        try {
            val content = ByteArrayEditableData()
            // The whole file is read into memory; onDirectoryClicked has already limited its size.
            FileInputStream(file).use { content.loadFromStream(it) }
            createPdf(content.data, fullFilePath)
        } catch (_: Exception) {
            showMessage("Can't able to load file!", true)
        }
    }

    override fun onDirectoryClicked(position: Int, modelDirectories: ModelDirectories) {
        // The size check runs on every tapped path, folders included.
        if (isFileSizeAllowed(modelDirectories.path)) openDirOrFile(modelDirectories.path) else showMessage(
            "File size is too large",
            true
        )
    }

    private fun isAtRootDirectory(): Boolean {
        // At the root, one entry remains from the first listing, so a size of one or less means
        // the next back press leaves the activity.
        return pathStack.size <= 1
    }

    override fun onBackPressed() {

        if (!isAtRootDirectory()) {
            // During a conversion, back shows the loader and offers cancelling at any depth.
            if (isSavingPdf) {
                binding.incPdfLoadLayout.loaderContainer.visibility = View.VISIBLE
                showCancelDialog()
            } else {
                // Drops the current directory. Listing the parent pushes it again at once, so it is
                // popped once more just below.
                pathStack.pop()
                listAllDirectories(pathStack.lastElement())
                binding.hsvFilePath.arrowScroll(View.FOCUS_RIGHT)
                // listing the parent pushes it onto the stack again
                pathStack.pop()
            }
        } else {
            if (isSavingPdf) {
                binding.incPdfLoadLayout.loaderContainer.visibility = View.VISIBLE
                showCancelDialog()
            } else {
                // Empties the stack, lets the activity close, then shows an interstitial.
                pathStack.clear()
                super.onBackPressed()
                AdsUtils.showInterstitial(this)
            }
        }

    }

    private fun showCancelDialog() {
        // The dialog appears only while job is active, so no dialog appears after a cancel.
        if (job.isActive) {
            dialog = showYesNoDialog(::onCancelPdfConfirmed, ::onCancelDialogDismissed)
        }
    }

    private fun onCancelDialogDismissed(view: View) {
        // Dismissing the dialog keeps the loader up, because the conversion goes on.
        binding.incPdfLoadLayout.loaderContainer.visibility = View.VISIBLE
    }

    private fun onCancelPdfConfirmed(view: View) {
        // The loop stops at its next isActive check and the document isn't saved; the activity
        // then finishes with RESULT_OK and the planned path.
        job.cancel()
        isSavingPdf = false
        val intent = Intent().apply { putExtra("fullPath", fullFilePath) }
        setResult(RESULT_OK, intent)
        finish()
        binding.incPdfLoadLayout.loaderContainer.visibility = View.GONE
    }

    private fun createPdf(fileOut: ByteArray, fullFilePath: String) {
        binding.incPdfLoadLayout.loaderContainer.visibility = View.VISIBLE
        // Runs on the IO dispatcher under job, so onCancelPdfConfirmed can stop it.
        scope.launch {
            isSavingPdf = true
            // Each string from BinTextParser becomes one line of PDF text.
            val binText: ArrayList<String> = BinTextParser.parse(fileOut)
            PDDocument().use { doc ->

                val font = PDType1Font.HELVETICA
                val fontSize = 11f
                // 11 * 1.5 gives a line height of 16.5 points.
                val lineHeight = fontSize * 1.5f
                val pageMargin = 50f

                var page = PDPage()
                doc.addPage(page)

                var content = PDPageContentStream(doc, page)

                // Text starts 50 points in from the left and top edges; on PDPage's default Letter
                // box (792 points tall), startY is 742.
                val x = page.mediaBox.lowerLeftX + pageMargin
                val startY = page.mediaBox.upperRightY - pageMargin
                var y = startY

                content.beginText()
                content.setFont(font, fontSize)
                content.newLineAtOffset(x, startY)

                for (line in binText) {
                    if (!scope.isActive) break
                    // y is lowered before each line, and when it reaches 50 or less a fresh page
                    // starts back at startY. With startY 742, the first page gets 41 lines: the
                    // 42nd would bring y to 49. Later pages get 42 lines, because their first line
                    // is drawn without lowering y.
                    y -= lineHeight
                    if (y <= pageMargin) {
                        content.endText()
                        content.close()

                        page = PDPage()
                        doc.addPage(page)

                        content = PDPageContentStream(doc, page)
                        content.beginText()
                        content.setFont(font, fontSize)
                        content.newLineAtOffset(x, startY)

                        y = startY
                    }
                    content.showText(line)
                    content.newLineAtOffset(0f, -lineHeight)
                }

                content.endText()

                content.close()

                // Releases the parsed lines once they are drawn.
                binText.clear()
                // A cancelled conversion saves nothing, so no cut-off PDF is left behind.
                if (scope.isActive) doc.save(File(fullFilePath))

            }

            // Back on the main thread. Only when the output file exists does it clear isSavingPdf,
            // open the PDF and record it as a recent PDF.
            withContext(Dispatchers.Main) {
                binding.incPdfLoadLayout.loaderContainer.visibility = View.GONE
                dialog?.dismiss()
                if (File(fullFilePath).exists()) {
                    isSavingPdf = false
                    openPdfFile(fullFilePath, this@FileManagerActivity, activityResultLauncher)
                    saveRecentFile(
                        fullFilePath,
                        formatDate(File(fullFilePath).lastModified()),
                        formatFileSize(File(fullFilePath)),
                        File(fullFilePath).name,
                        true
                    )
                }
            }
        }

    }

    /**
     * The activity serves as its own BaseView.
     */
    override fun getPresenter(): BaseView {
        return this
    }

    /**
     * Reloads the banner and interstitial ads.
     */
    override fun onComplete() {
        AdsUtils.loadBanner(this, binding.incAdLayout.adContainer)
        AdsUtils.loadInterstitial(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per activity instance, so each recreation gets a new job and a fresh listing
        // from the root.
        init()
    }

}
