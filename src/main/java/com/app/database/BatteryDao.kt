package com.app.database

import app.model2.BatteryRecord

/** The battery readings. */
interface BatteryDao {
    fun insert(record: BatteryRecord): Long
    fun delete(record: BatteryRecord)
    fun deleteAll()
    fun getAll(): List<BatteryRecord>
    fun getOlderThan(time: Long): List<BatteryRecord>
}
