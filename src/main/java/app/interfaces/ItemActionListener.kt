/*
 * Callbacks for a recent-files row's click, long press, share and delete request, each passing the
 * row position and item.
 */
package app.interfaces

import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles

interface ItemActionListener {
    fun onItemClick(position: Int, modelRecentFiles: ModelRecentFiles)
    fun onItemLongClick(position: Int, modelRecentFiles: ModelRecentFiles)
    fun onItemShare(position: Int, modelRecentFiles: ModelRecentFiles)
    fun onItemDeleteRequested(position: Int, modelRecentFiles: ModelRecentFiles)
}
