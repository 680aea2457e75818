/*
 * Callback for a click on a directory row, with position and item.
 */
package app.interfaces

import com.privitra.binfileviewer.datalayers.model.ModelDirectories

interface OnDirectoryItemClick {
    fun onDirectoryClicked(position: Int, modelDirectories: ModelDirectories)
}
