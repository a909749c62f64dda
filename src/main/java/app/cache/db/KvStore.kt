/*
 * Stores typed values under string keys in a Room database and exposes the same reads and writes
 * three ways: blocking calls on the object, suspend calls in CoroutineKvStore and RxJava streams
 * in RxKvStore. Each write builds a new CacheEntry, stamps it with one timestamp and upserts it
 * through the DAO. Each read looks the key up and falls back to a default when nothing comes back.
 * The database, DAO and both wrappers are built lazily on first use. The Application and Gson are
 * read from AppHolder on every access, so AppHolder must be ready before the first database or
 * object call.
 */
package app.cache.db

import android.content.Context
import androidx.room.Room
import app.base.AppHolder
import app.text.decrypt.StringDecrypt
import com.app.database.KeyValueDatabase
import com.b.x.StringDecoder
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object KvStore {

    @JvmField
    val namespace: String = StringDecrypt.decrypt(byteArrayOf(), 86)

    /**
     * Read again on each access; it is only needed when the lazy database is first built.
     */
    private val context : Context
        get() = AppHolder.instance.application

    private val gson : Gson
        get() = AppHolder.instance.provider.gson

    /**
     * Multi-instance invalidation keeps other database instances on the same file informed of
     * changes, and the registered migration is the upgrade path from schema 1 to 2.
     */
    private val databaseLazy : Lazy<KeyValueDatabase> = lazy {
        Room.databaseBuilder(
            context,
            KeyValueDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 45)
        )
        .enableMultiInstanceInvalidation()
        .addMigrations(MigrationV1ToV2())
        .build()
    }

    private val database : KeyValueDatabase
        get() = databaseLazy.value

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val rxStoreLazy : Lazy<RxKvStore> = lazy {
        RxKvStore()
    }

    private val coroutineStoreLazy : Lazy<CoroutineKvStore> = lazy {
        CoroutineKvStore()
    }

    /**
     * The first access to dao is what triggers building the database.
     */
    private val daoLazy : Lazy<CacheDao> = lazy {
        database.kvDao()
    }

    val dao : CacheDao
        get() = daoLazy.value

    val coroutineStore : CoroutineKvStore
        get() = coroutineStoreLazy.value

    val rxStore : RxKvStore
        get() = rxStoreLazy.value

    /**
     * Every method switches to the IO dispatcher plus this object's job before making the blocking
     * DAO call, so callers may use it from the main thread.
     */
    class CoroutineKvStore {

        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job : CompletableJob = Job()

        private val context : CoroutineContext = dispatcher + job
        private val scope : CoroutineScope = CoroutineScope(context)

        suspend fun putString(key : String, value : String) : CacheEntry = withContext(context) {
            KvStore.putString(key, value)
        }

        suspend fun exists(key : String) : Boolean = withContext(context) {
            KvStore.exists(key)
        }

        /**
         * A missing key and stored empty text both come back as an empty string.
         */
        suspend fun getString(key: String) : String = withContext(context) {
            KvStore.getString(key)
        }

        suspend fun getBoolean(key : String, default : Boolean = false) : Boolean = withContext(context) {
            KvStore.getBoolean(key, default)
        }

        suspend fun putObject(key : String, value : Any) : CacheEntry = withContext(context) {
            KvStore.putObject(key, value)
        }

        suspend fun putLong(key: String, value: Long) : CacheEntry = withContext(context) {
            KvStore.putLong(key, value)
        }

        suspend fun putInt(key: String, value: Int) : CacheEntry = withContext(context) {
            KvStore.putInt(key, value)
        }

        suspend fun putBoolean(key: String, value : Boolean) : CacheEntry = withContext(context) {
            KvStore.putBoolean(key, value)
        }

        suspend fun getEntry(key: String) : CacheEntry? = withContext(context) {
            KvStore.getEntry(key)
        }

        suspend fun getLong(key: String, default: Long = 0L) : Long = withContext(context) {
            KvStore.getLong(key, default)
        }

        suspend fun getInt(key: String, default: Int = 0) : Int = withContext(context) {
            KvStore.getInt(key, default)
        }

    }

    /**
     * Each method returns a cold stream: nothing touches the database until subscription, the work
     * runs on the io scheduler, and DAO exceptions arrive as onError through fromCallable.
     */
    class RxKvStore {

        private val ioScheduler : Scheduler get() = Schedulers.io()

        fun getStringAsync(key: String) : Single<String> =
            Single.fromCallable { getString(key) }
                .subscribeOn(ioScheduler)

        fun getIntAsync(key: String, default : Int = 0) : Single<Int> =
            Single.fromCallable { getInt(key, default) }
                .subscribeOn(ioScheduler)

        fun putIntAsync(key : String, value: Int): Single<CacheEntry> =
            Single.fromCallable { putInt(key, value) }
                .subscribeOn(ioScheduler)

        fun putStringAsync(key: String, value : String) : Single<CacheEntry> =
            Single.fromCallable { putString(key, value) }
                .subscribeOn(ioScheduler)

        fun putLongAsync(key: String, value : Long) : Single<CacheEntry> =
            Single.fromCallable { putLong(key, value) }
                .subscribeOn(ioScheduler)

        fun containsAsync(key : String): Single<Boolean> =
            Single.fromCallable { exists(key) }
                .subscribeOn(ioScheduler)

        /**
         * Uses Maybe instead of Single because a missing row is a normal outcome and an RxJava 3
         * Single cannot emit null.
         */
        fun getEntryAsync(key: String) : Maybe<CacheEntry> =
            Maybe.create<CacheEntry> { emitter ->
                val result = getEntry(key)
                // Skips any signal if the subscriber disposed while the lookup ran.
                if(!emitter.isDisposed) {
                    if(result != null) {
                        emitter.onSuccess(result)
                    } else {
                        // A missing key completes empty rather than failing.
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler)

        fun getBooleanAsync(key: String, default : Boolean = false) : Single<Boolean> =
            Single.fromCallable { getBoolean(key, default) }
                .subscribeOn(ioScheduler)

        fun getLongAsync(key: String, default : Long = 0L) : Single<Long> =
            Single.fromCallable { getLong(key, default) }
                .subscribeOn(ioScheduler)

        fun putBooleanAsync(key : String, value : Boolean) : Single<CacheEntry> =
            Single.fromCallable { putBoolean(key, value) }
                .subscribeOn(ioScheduler)

        fun putObjectAsync(key: String, value : Any) : Single<CacheEntry> =
            Single.fromCallable { putObject(key, value) }
                .subscribeOn(ioScheduler)
    }

    fun requireRxStore() = rxStore

    /**
     * Builds a fresh entry, so createdAt is reset on every write and always equals updatedAt; e.g.
     * putInt("a", 5) at time T upserts key "a" with intValue 5 and both timestamps T, then returns
     * that entry.
     */
    fun putInt(key: String, value: Int) : CacheEntry {
        return CacheEntry(key).also { entry ->
            val time = System.currentTimeMillis()

            entry.apply {
                intValue = value
                createdAt = time
                updatedAt = time
            }.also(dao::upsert)
        }
    }

    fun putLong(key: String, value: Long) : CacheEntry {
        return CacheEntry(key).also { entry ->
            val time = System.currentTimeMillis()

            entry.apply {
                longValue = value
                createdAt = time
                updatedAt = time
            }.also(dao::upsert)
        }
    }

    fun putString(key: String, value : String) : CacheEntry {
        return CacheEntry(key).also { entry ->
            val time = System.currentTimeMillis()

            entry.apply {
                text = value
                createdAt = time
                updatedAt = time
            }.also(dao::upsert)
        }
    }

    /**
     * The same fresh-entry pattern applies here; getBoolean reads the value back through
     * isIntFlag.
     */
    fun putBoolean(key: String, value : Boolean) : CacheEntry {
        return CacheEntry(key).also { entry ->
            val time = System.currentTimeMillis()

            entry.apply {
                // The flag is stored through setIntFlag, and getBoolean reads it back with
                // isIntFlag.
                setIntFlag(value)
                createdAt = time
                updatedAt = time
            }.also(dao::upsert)
        }
    }

    /**
     * Text is stored as itself and anything else as Gson JSON, so putObject("k", "abc") stores
     * abc, not a quoted JSON string. Callers read either form back with getString and parse it
     * themselves.
     */
    fun putObject(key: String, value : Any) : CacheEntry {
        val result: String = when(value) {
            is CharSequence -> {
                value.toString()
            }
            else -> {
                gson.toJson(value)
            }
        }

        return putString(key, result)
    }

    /**
     * True for any row under the key, whichever typed field was written.
     */
    fun exists(key: String) : Boolean = dao.findByKey(key) != null

    /**
     * The default applies whenever the lookup chain yields null, for example when no row exists
     * for the key.
     */
    fun getLong(key: String, default: Long = 0L) : Long {
        return getEntry(key)?.longValue ?: default
    }

    fun getInt(key: String, default: Int = 0) : Int {
        return getEntry(key)?.intValue ?: default
    }

    fun getString(key: String) : String {
        return getEntry(key)?.text ?: ""
    }

    fun getEntry(key: String) : CacheEntry? {
        return dao.findByKey(key)
    }

    /**
     * Without a stored row this returns default, false unless the caller passes one.
     */
    fun getBoolean(key: String, default : Boolean = false) : Boolean {
        return getEntry(key)?.isIntFlag ?: default
    }

    /**
     * Joins the parts with colons: buildKey("user", "name") gives "user:name" and buildKey("user",
     * "name", "7") gives "user:name:7", and an empty suffix is treated like null.
     */
    @JvmStatic
    fun buildKey(table: String, column: String, suffix: String? = null) : String {
        if (suffix.isNullOrEmpty()) {
            return "$table:$column"
        } else {
            return "$table:$column:$suffix"
        }
    }

    @JvmStatic
    fun toHex(key: String) : String {
        key.hashCode()
        return byteArrayOf().toByteString().hex()
    }
}
