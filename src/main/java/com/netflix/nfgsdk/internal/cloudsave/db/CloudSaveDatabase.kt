package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The cloud-save Room database. Room.databaseBuilder loads its implementation, CloudSaveDatabase_Impl.
 */
@Database(entities = [Slot::class], version = 1, exportSchema = false)
abstract class CloudSaveDatabase : RoomDatabase() {
  abstract fun cloudSaveDao(): SlotDao
}
