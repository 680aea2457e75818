package com.privitra.binfileviewer.datalayers.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.privitra.binfileviewer.datalayers.database.dao.RecentFilesDao

abstract class RecentFileDatabase : RoomDatabase() {
    abstract val recentFilesDao: RecentFilesDao

    companion object {
        var instance: RecentFileDatabase? = null
        /**
         * Synchronized so concurrent first calls build only one database; "RecentFiles" is the
         * file name.
         */
        @Synchronized
        fun getInstance(context: Context): RecentFileDatabase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(context, RecentFileDatabase::class.java, "RecentFiles")
                        .c().build()
            }
            return instance!!
        }
    }
}
