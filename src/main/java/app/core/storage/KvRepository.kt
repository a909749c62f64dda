package app.core.storage

import android.content.Context
import androidx.room.Room
import app.cache.storage.GsonHolder
import app.core.common.context.AppHolder
import app.text.decrypt.StringDecrypt
import com.app.database.KeyValueDatabase2
import com.base.strings.StringDecoder
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Key-value config repository.
 *
 * Wraps a Room database to provide string, number and JSON object persistence
 * with a lazy-initialized database, DAO and coroutine holder.
 *
 * @see [KvDao] for data access
 * @see [GsonHolder] for serialization
 */
object KvRepository {

    /** Room database backing the store, built on first access. */
    private val database: KeyValueDatabase2 by lazy {
        Room.databaseBuilder(context, KeyValueDatabase2::class.java, StringDecoder.decode(byteArrayOf(), 57))
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }

    /** DAO of the key-value table. */
    val dao: KvDao by lazy { database.kvDao() }

    private val placeholder: Placeholder by lazy { Placeholder() }

    /** Holder of the IO coroutine context used by the async calls. */
    val scopeHolder: CoroutineHolder by lazy { CoroutineHolder() }

    init {
        StringDecrypt.decrypt(byteArrayOf(), 241)
    }

    /** Application context for Room database construction. */
    private val context: Context
        get() = AppHolder.application

    /** Shared Gson instance. */
    val gson: Gson
        get() = GsonHolder.gson

    // region ── Sync access ──

    /**
     * Query string value by key. Returns an empty string if not found.
     */
    fun getString(key: String): String {
        val entity = dao.queryByKey(key)
        return entity?.stringValue ?: ""
    }

    /**
     * Store a string into config by key.
     * Returns the created/updated [KvEntity].
     */
    fun putString(key: String, value: String): KvEntity {
        val entity = KvEntity(key = key)
        val now = System.currentTimeMillis()
        entity.apply {
            stringValue = value
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entity)
        return entity
    }

    /**
     * Query long value by key, or [defaultValue] if not found.
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return dao.queryByKey(key)?.longValue ?: defaultValue
    }

    /**
     * Store a long into config by key.
     * Returns the created/updated [KvEntity].
     */
    fun putLong(key: String, value: Long): KvEntity {
        val entity = KvEntity(key = key)
        val now = System.currentTimeMillis()
        entity.apply {
            longValue = value
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entity)
        return entity
    }

    /**
     * Serialize [value] to JSON and store by [key].
     * A [CharSequence] is stored via toString() instead of JSON.
     * Returns the created/updated [KvEntity].
     */
    fun putObject(key: String, value: Any): KvEntity {
        val json = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, json)
    }

    // endregion

    // region ── Coroutine holder ──

    /** Coroutine scope holder with IO dispatcher and a Job. */
    class CoroutineHolder {
        /** IO dispatcher. */
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        /** Job for lifecycle management. */
        val job: CompletableJob = Job()
        /** Combined context: IO + job. */
        val context: CoroutineContext = ioDispatcher + job
        /** Coroutine scope for async operations. */
        val scope: CoroutineScope = CoroutineScope(context)

        /**
         * Async version of [getString], running on [context].
         */
        suspend fun getStringAsync(key: String): String {
            return withContext(context) {
                KvRepository.getString(key)
            }
        }

        /**
         * Async version of [getLong], running on [context].
         */
        suspend fun getLongAsync(key: String, defaultValue: Long = 0L): Long {
            return withContext(context) {
                KvRepository.getLong(key, defaultValue)
            }
        }

        /**
         * Async version of [putLong], running on [context].
         * Returns the created/updated [KvEntity].
         */
        suspend fun putLongAsync(key: String, value: Long): KvEntity {
            return withContext(context) {
                KvRepository.putLong(key, value)
            }
        }

        /**
         * Async version of [putObject], running on [context].
         * Returns the created/updated [KvEntity].
         */
        suspend fun putObjectAsync(key: String, value: Any): KvEntity {
            return withContext(context) {
                KvRepository.putObject(key, value)
            }
        }
    }

    // endregion

    /** Empty holder class. */
    class Placeholder
}
