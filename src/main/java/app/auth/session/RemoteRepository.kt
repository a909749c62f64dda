/*
 * Each kind of answer has a fixed endpoint name and three store keys. Every public call maps onto
 * one generic step: read a fresh cached copy, fetch over HTTP, save, or read the backup. The
 * caller decides the order in which these steps run. Store reads and writes and the network call
 * all run on the IO dispatcher.
 */
package app.auth.session

import app.cache.db.KvStore2
import app.config2.ComplianceConfig
import app.config2.EndpointRequest
import app.config2.RemoteConfig2
import app.config2.ReportRecord
import app.config2.RuleConfig
import app.file.crypto.JsonHelper
import app.session.model.ApiResponse
import app.session.model.SessionInfo
import app.telvezo.SdkConfig2
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The back-end client of [SessionManager]: each kind of answer is fetched from the server, kept in the store with
 * its time, read back while it is fresh, and kept a second time as a backup that does not expire.
 */
internal class RemoteRepository {

    private class Kind<T>(val name: String, val type: Class<T>) {
        /**
         * For the name token, the keys are session_token, session_token_backup and
         * session_token_time.
         */
        val cacheKey = "session_$name"
        val backupKey = "session_${name}_backup"
        val timeKey = "session_${name}_time"
    }

    private val client by lazy {
        // The timeout covers the whole call, from connecting to reading the body. The client is
        // built on the first fetch.
        OkHttpClient.Builder().callTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS).build()
    }

    fun getTimeoutMillis(): Long = TIMEOUT_MILLIS

    private fun <T> parse(json: String, kind: Kind<T>): ApiResponse<T>? {
        val type = TypeToken.getParameterized(ApiResponse::class.java, kind.type).type
        return JsonHelper.fromJson<ApiResponse<T>>(json, type)
    }

    private suspend fun <T> cached(kind: Kind<T>): ApiResponse<T>? = withContext(Dispatchers.IO) {
        val age = System.currentTimeMillis() - KvStore2.getLong2(kind.timeKey)
        // Example: with the 21,600,000 ms limit (six hours), an answer saved 5 hours ago is
        // parsed, and one saved 7 hours ago gives null.
        if (age > CACHE_MILLIS) null else parse(KvStore2.getString3(kind.cacheKey), kind)
    }

    private suspend fun <T> backup(kind: Kind<T>): ApiResponse<T> = withContext(Dispatchers.IO) {
        parse(KvStore2.getString3(kind.backupKey), kind) ?: ApiResponse.error(message = NO_BACKUP)
    }

    private suspend fun <T> save(kind: Kind<T>, response: ApiResponse<T>): Boolean = withContext(Dispatchers.IO) {
        // Failed answers are never stored, so a bad fetch cannot replace a good cached or backup
        // copy.
        if (response.isFailure) return@withContext false
        val json = JsonHelper.toJson(response) ?: return@withContext false
        KvStore2.putString(kind.cacheKey, json)
        KvStore2.putString(kind.backupKey, json)
        // Only this time decides freshness, and the backup copy is never checked for age.
        KvStore2.putLong(kind.timeKey, System.currentTimeMillis())
        true
    }

    private suspend fun <T> fetch(kind: Kind<T>): ApiResponse<T> = withContext(Dispatchers.IO) {
        val base = baseUrl
        // With no address set, no request is made and an error answer comes back instead.
        if (base.isEmpty()) return@withContext ApiResponse.error(message = NO_SERVER)
        try {
            // Trailing slashes are trimmed so that exactly one separates base and name: both api/
            // and api give api/token.
            val request = Request.Builder().url(base.trimEnd('/') + "/" + kind.name).build()
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // A non-success status keeps the HTTP code and message. A success whose body does
                // not parse becomes BAD_ANSWER.
                if (!response.isSuccessful) ApiResponse.error(response.code, response.message)
                else parse(body, kind) ?: ApiResponse.error(message = BAD_ANSWER)
            }
        } catch (e: Exception) {
            // Network failures and timeouts end here, so fetch returns an error answer instead of
            // throwing.
            ApiResponse.error(message = e.toString())
        }
    }

    suspend fun getTokenResult(): ApiResponse<RemoteConfig2>? = cached(TOKEN)
    suspend fun fetchToken(): ApiResponse<RemoteConfig2> = fetch(TOKEN)
    suspend fun saveToken(response: ApiResponse<RemoteConfig2>): Boolean = save(TOKEN, response)
    suspend fun loadBackupToken(): ApiResponse<RemoteConfig2> = backup(TOKEN)

    suspend fun getConfigResult(): ApiResponse<ReportRecord>? = cached(CONFIG)
    suspend fun fetchConfig(): ApiResponse<ReportRecord> = fetch(CONFIG)
    suspend fun saveConfig(response: ApiResponse<ReportRecord>): Boolean = save(CONFIG, response)

    suspend fun getUserResult(): ApiResponse<RuleConfig>? = cached(USER)
    suspend fun fetchUser(): ApiResponse<RuleConfig> = fetch(USER)
    suspend fun saveUser(response: ApiResponse<RuleConfig>): Boolean = save(USER, response)
    suspend fun loadBackupUser(): ApiResponse<RuleConfig> = backup(USER)

    suspend fun getSessionResult(): ApiResponse<ComplianceConfig>? = cached(SESSION)
    /**
     * Only this kind saves its own fetch. Because save skips a failed answer, the caller gets the
     * same answer either way.
     */
    suspend fun fetchSession(): ApiResponse<ComplianceConfig> = fetch(SESSION).also { save(SESSION, it) }

    /** Keeps the job bundles for the next start. */
    suspend fun loadBundles(bundles: List<EndpointRequest>) = withContext(Dispatchers.IO) {
        // If serialization gives null, an empty string is stored in place of the list.
        KvStore2.putString(BUNDLES_KEY, JsonHelper.toJson(bundles) ?: "")
    }

    /** The stored answers, each of which can be cleared. */
    suspend fun clearStoredData(): ApiResponse<List<SessionInfo>> = withContext(Dispatchers.IO) {
        // Only builds a list, with nine entries: the cache and time keys of the four kinds plus
        // the bundles key. No backup keys are listed.
        val entries = ArrayList<SessionInfo>()
        for (kind in listOf(TOKEN, CONFIG, USER, SESSION)) {
            entries.add(SessionInfo(kind.cacheKey))
            entries.add(SessionInfo(kind.timeKey))
        }
        entries.add(SessionInfo(BUNDLES_KEY))
        ApiResponse.success<List<SessionInfo>>(entries)
    }

    companion object {
        private const val TIMEOUT_MILLIS = 10_000L
        private const val CACHE_MILLIS = 6 * 60 * 60 * 1000L
        private const val BUNDLES_KEY = "session_bundles"
        private const val NO_SERVER = "no server address"
        private const val NO_BACKUP = "no stored copy"
        private const val BAD_ANSWER = "unreadable answer"

        private val TOKEN = Kind("token", RemoteConfig2::class.java)
        private val CONFIG = Kind("config", ReportRecord::class.java)
        private val USER = Kind("user", RuleConfig::class.java)
        private val SESSION = Kind("session", ComplianceConfig::class.java)

        /** The back end's address; the app holds none of its own, a setting may point it at a server. */
        @Volatile
        var baseUrl: String = SdkConfig2.getEndpoint()
    }
}
