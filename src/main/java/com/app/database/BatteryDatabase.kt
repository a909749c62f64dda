package com.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.model2.BatteryRecord

/** The battery readings that the battery card keeps to measure the drop over time. */
@Database(entities = [BatteryRecord::class], version = 1, exportSchema = false)
abstract class BatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): BatteryDao

    companion object {
        const val NAME = "battery.db"

        @Volatile
        private var instance: BatteryDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): BatteryDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, BatteryDatabase::class.java, NAME)
                .build().also { instance = it }
        }
    }
}
