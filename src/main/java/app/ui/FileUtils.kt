/*
 * Holds standalone file helpers: saving, reading and deleting one text file in the app's data
 * directory, size strings, type checks from file names, URIs and a PDF output folder, and
 * launching a PDF viewer, which reuses getUri.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.privitra.binfileviewer.R
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.net.URLConnection
import java.text.DecimalFormat

fun Context.writeDataFile(mJsonResponse: String) {
    try {
        // Any IOException is printed rather than thrown, so a failed write is silent to the
        // caller.
        val fileName = this.applicationInfo.dataDir + "/" + adDataFile
        FileWriter(fileName).use { writer ->
            writer.write(mJsonResponse)
            writer.flush()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun Context.readDataFile(): String {
    var text = ""
    try {
        val fileName: File = File(this.applicationInfo.dataDir + "/" + adDataFile)
        // The buffer is sized from available() and filled by one read call; any IOException leaves
        // text empty.
        val buffer = FileInputStream(fileName).use { inputStream ->
            val size = inputStream.available()
            ByteArray(size).also { inputStream.read(it) }
        }
        text = String(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return text
}

fun Context.deleteDataFile() {
    val fileName = File(this.applicationInfo.dataDir + "/" + adDataFile)
    if (fileName.exists())
        fileName.delete()
}

fun formatFileSize(file: File): String {
    val df = DecimalFormat("#.##")
    require(file.isFile) { "Expected a file" }
    val length = file.length().toDouble()
    return when {
        // The thresholds are strict. 1536 bytes gives 1536 / 1024 = 1.5 KB, while exactly 1024
        // bytes stays in the byte branch as 1024 B, and #.## keeps at most two decimals.
        length > 1024 * 1024 -> df.format(length / (1024 * 1024)).toString() + " MB"
        length > 1024 -> df.format(length / 1024).toString() + " KB"
        else -> df.format(length).toString() + " B"
    }
}

fun isImageFile(path: String): Boolean {
    // The guess comes only from the name's extension, so an unknown extension gives null and
    // therefore false.
    val mimeType: String? = URLConnection.guessContentTypeFromName(path)
    return mimeType != null && mimeType.startsWith("image/")
}

fun isVideoFile(path: String): Boolean {
    val mimeType: String? = URLConnection.guessContentTypeFromName(path)
    return mimeType != null && mimeType.startsWith("video/")
}

fun isAudioFile(path: String): Boolean {
    val mimeType: String? = URLConnection.guessContentTypeFromName(path)
    return mimeType != null && mimeType.startsWith("audio/")
}

fun getUri(file: File, context: Context): Uri {
    // From Android N a FileProvider content URI is used to share the file with other apps; older
    // versions get a plain file URI.
    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        FileProvider.getUriForFile(context,
            "com.privitra.binfileviewer.provider",
            file)
    else
        Uri.fromFile(file)
    return uri
}

fun getBinToPdfDirectory(context: Context): String {
    val folder = File(context.filesDir.path + File.separator + context.resources.getString(R.string.bintopdf))
    // Creates the folder under internal files storage if it is absent, and returns its path either
    // way.
    return if (!folder.exists()) {
        folder.mkdirs()
        folder.toString()
    } else {
        folder.toString()
    }
}
fun isPdfFile(path: String): Boolean {
   // The extension match is case-sensitive, so a name ending in .PDF returns false.
   val extension = File(path).extension
    return extension== "pdf"
}

fun openPdfFile(
    path: String,
    context: Activity,
    startForResult: ActivityResultLauncher<Intent>
) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(getUri(File(path), context), "application/pdf")
    startForResult.launch(intent)
}
fun isApkFile(path: String): Boolean {
    val extension = File(path).extension
    return extension== "apk"
}
