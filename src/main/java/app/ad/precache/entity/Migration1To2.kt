/*
 * Upgrades the schema from version 1 to 2 by running two SQL statements, decoded at runtime, in
 * order.
 */
package app.ad.precache.entity

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.text.decrypt.StringDecrypt

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecrypt.decrypt(byteArrayOf(), 57))
        db.execSQL(StringDecrypt.decrypt(byteArrayOf(), 202))
    }
}
