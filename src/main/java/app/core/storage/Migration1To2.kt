/*
 * Room migration from schema version 1 to 2 that executes one SQL statement produced by
 * StringDecoder.
 */
package app.core.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.text.codec.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decodeBytes(byteArrayOf(), 50))
    }
}
