/*
 * Room DAO for the recent-files table, used to add, list and remove entries.
 */
package com.privitra.binfileviewer.datalayers.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles

@Dao
interface RecentFilesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg files: ModelRecentFiles)


    /**
     * date is a text column, so DESC sorts by string order.
     */
    @Query("SELECT * FROM modelrecentfiles ORDER BY date DESC")
    fun getAllFiles(): List<ModelRecentFiles>

    @Delete
    fun delete(file: ModelRecentFiles)

    /**
     * Deletes every row with this path, duplicates included.
     */
    @Query("DELETE FROM modelrecentfiles WHERE path = :path")
    fun delete(path: String)

}
