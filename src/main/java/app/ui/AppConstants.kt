/*
 * Shared string keys, request codes, the storage permission list, a mutable initialized flag and
 * folder paths under the external storage root, read by the app's UI code.
 */
package app.ui

import android.Manifest
import android.os.Environment
import java.io.File

val adDataFile = "adDataFile"
val launchedFromNotif = "launchedFromNotif"
val binReaderClickKey = "onClickOfBinReader"
val pathForBinView = "PathForBinView"
/**
 * The two private folders below are built inside this one, using the platform path separator.
 */
private val photoBlenderDir = Environment.getExternalStorageDirectory().toString() + File.separator + "Photo Blender"
private val imagesDir = photoBlenderDir + File.separator + "Photo Blender Images"
private val tempDir = photoBlenderDir + File.separator + ".temp"
var initialized = false
val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)
val storagePermissionCode = 9
val pickerRequestCode = 123
