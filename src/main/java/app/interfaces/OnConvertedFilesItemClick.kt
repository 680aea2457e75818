/*
 * Callbacks for a converted-files row's share, delete, long press and plain click, each with the
 * row position and file.
 */
package app.interfaces

import com.privitra.binfileviewer.datalayers.model.ModelConvertedFiles

interface OnConvertedFilesItemClick {
    fun onShare(position: Int, file: ModelConvertedFiles)
    fun onDelete(position: Int, file: ModelConvertedFiles)
    fun onItemLongPress(position: Int, file: ModelConvertedFiles)
    fun onRowClick(position: Int, file: ModelConvertedFiles)
}
