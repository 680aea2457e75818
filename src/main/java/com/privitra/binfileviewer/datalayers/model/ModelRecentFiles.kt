/*
 * Room entity for the recent-files table. An id of 0 lets Room generate the key, and icon,
 * isSelected and isConverted are stored as columns too.
 */
package com.privitra.binfileviewer.datalayers.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.privitra.binfileviewer.R

@Entity
class ModelRecentFiles(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String,
    val date: String,
    val fileSize: String,
    val name: String,
    var icon: Int = R.drawable.ic_file,
    var isSelected: Boolean = false,
    var isConverted: Boolean = false
)
