package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The stats Room database. Room.databaseBuilder loads its implementation, StatsDatabase_Impl.
 */
@Database(entities = [Stat::class], version = 1, exportSchema = false)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): AuthFailureError
}
