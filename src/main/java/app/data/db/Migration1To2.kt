/*
 * Moves the Room schema from version 1 to 2 by running one SQL statement that StringDecoder.decode
 * builds at run time.
 */
package app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.strings.decoder.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 23))
    }
}
