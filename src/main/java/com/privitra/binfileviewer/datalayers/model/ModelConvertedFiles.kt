/*
 * Plain holder for one converted file shown in a list; only isSelected is mutable.
 */
package com.privitra.binfileviewer.datalayers.model

class ModelConvertedFiles(
    val path: String,
    val name: String,
    val date: String,
    val size: String,
    var isSelected: Boolean = false
)
