/*
 * Immutable pair of an icon resource id and a file name for display.
 */
package com.privitra.binfileviewer.datalayers.model

class ModelMainScreenRecentFiles(
    val icon: Int,
    val fileName: String
)
