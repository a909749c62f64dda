/*
 * Room migration from schema version 1 to 2 that runs one SQL statement decoded at run time.
 */
package app.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.b.x.StringDecoder

class MigrationV1ToV2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decode(byteArrayOf(), 127))
    }
}
