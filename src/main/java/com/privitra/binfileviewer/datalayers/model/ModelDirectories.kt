/*
 * Plain holder for one folder entry, with date and items kept as ready-made strings.
 */
package com.privitra.binfileviewer.datalayers.model

class ModelDirectories(
    val folderName: String,
    val icon: Int,
    val date: String,
    val items: String,
    val path: String
)
