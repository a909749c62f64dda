/*
 * Lazily opens one Room WorkDatabase on first use and runs every Work DAO call on Dispatchers.IO,
 * so suspending callers do not block their own thread.
 */
package app.cache.work

import androidx.room.Room
import app.base.AppHolder
import app.text.decrypt.StringDecrypt
import com.app.database.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdLoader {
    private val database by lazy {
        // Destructive fallback drops and recreates the tables on a schema change that has no
        // migration, losing saved rows.
        Room.databaseBuilder(
            AppHolder.instance.application,
            WorkDatabase::class.java,
            StringDecrypt.decrypt(byteArrayOf(), 228)
        ).enableMultiInstanceInvalidation().fallbackToDestructiveMigration().build()
    }

    /**
     * Only page * size reaches the DAO; for example, page 3 with size 20 passes 60.
     */
    suspend fun queryByProduct(page: Int, size: Int): List<Work> =
        withContext(Dispatchers.IO) { database.workDao().getLatestLogs(page * size) }

    suspend fun getWork(): Work =
        withContext(Dispatchers.IO) { database.workDao().getLatest() }

    suspend fun saveWork(work: Work) {
        withContext(Dispatchers.IO) { database.workDao().insert(work) }
    }
}
