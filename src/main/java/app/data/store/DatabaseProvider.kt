/*
 * Holds a shared Gson instance, a child key-value store and a lazily built Room database, and
 * exposes the database's two DAOs through getters. The database is built on first access to either
 * DAO, from the app context wrapped in AppContextWrapper, with migrations from versions 1 to 2 and
 * 2 to 3 registered.
 */
package app.data.store

import android.content.Context
import androidx.room.Room
import app.ad.precache.entity.AdDao
import app.ad.precache.entity.EventDao
import app.ad.precache.entity.Migration1To2
import app.ad.precache.entity.Migration2To3
import app.process.util.AppUtils
import app.core.storage.CacheStore
import app.core.storage.KeyValueStore
import app.text.decrypt.StringDecrypt
import com.app.database.AdDatabase
import com.b.x.StringDecoder
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 维持 gson、数据库相关配置
 */
object DatabaseProvider {
    val gson: Gson = GsonBuilder().create()

    val cacheStore: KeyValueStore = CacheStore.sharedInstance.child(StringDecoder.decodeBytes(byteArrayOf(), 106))

    /**
     * With lazy, construction runs once, thread-safely by default, on the first read of commonDao
     * or adDao.
     */
    private val database by lazy { buildDatabase(AppContextWrapper(AppUtils.getContext())) }

    /**
     * Each read calls database.commonDao() again instead of holding the DAO in a field.
     */
    val commonDao: EventDao
        get() = database.commonDao()

    val adDao: AdDao
        get() = database.adDao()

    private fun buildDatabase(context: Context): AdDatabase {
        val dbName = StringDecrypt.decrypt2(byteArrayOf(), 32)
        // No destructive fallback is configured, so Room fails on open if an on-disk version has
        // no registered migration path.
        return Room.databaseBuilder(context, AdDatabase::class.java, dbName)
            .addMigrations(Migration1To2())
            .addMigrations(Migration2To3())
            .build()
    }
}
