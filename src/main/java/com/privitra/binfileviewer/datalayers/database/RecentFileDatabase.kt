/*
 * Room database for the recent-files table, exposed as one lazily built, process-wide instance
 * whose DAO the rest of the app uses.
 */
package com.privitra.binfileviewer.datalayers.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.privitra.binfileviewer.datalayers.database.dao.RecentFilesDao
import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles

@Database(entities = [ModelRecentFiles::class], version = 1, exportSchema = false)
abstract class RecentFileDatabase : RoomDatabase() {
    abstract val recentFilesDao: RecentFilesDao

    companion object {
        var instance: RecentFileDatabase? = null
        /**
         * Synchronized so that parallel first calls build only one database; main-thread queries
         * are allowed, so DAO calls may run on the UI thread.
         */
        @Synchronized
        fun getInstance(context: Context): RecentFileDatabase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(context, RecentFileDatabase::class.java, "RecentFiles")
                        .allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
