/*
 * Upgrades the schema from version 2 to 3 by running two runtime-decoded SQL statements, each from
 * a different decoder, in the given order.
 */
package app.ad.precache.entity

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.text.decrypt.StringDecrypt
import com.guard.strings.StringDecoder

class Migration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decodeBytes(byteArrayOf(), 213))
        db.execSQL(StringDecrypt.decrypt(byteArrayOf(), 194))
    }
}
