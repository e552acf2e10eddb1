package com.netflix.games.achievements.db

import androidx.room.RoomDatabase

/**
 * The achievements database: one table, achievement_table, at version 1. Its Room implementation is
 * [AchievementDatabase_Impl], which Room.databaseBuilder looks up by name.
 */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
