/*
 * Moves the Room schema from version 2 to 3 by running two SQL statements, built by
 * StringDecoder.decode, one after the other.
 */
package app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.strings.decoder.StringDecoder

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 158))
        database.execSQL(StringDecoder.decode(byteArrayOf(), 161))
    }
}
