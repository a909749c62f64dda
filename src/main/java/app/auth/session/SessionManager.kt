package app.auth.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.lib.stats.usage.UsageStats
import app.session.model.ApiResponse
import app.config2.ReportRecord as AppConfig
import app.config2.EndpointRequest as JobWorkItem
import app.config2.RemoteConfig2 as Profile
import app.config2.ComplianceConfig as Session
import app.config2.RuleConfig as User
import app.core.client.main.log.AppLogger
import app.core.client.main.sync.result.ConfigSyncLimiter
import app.data.result.SixHourLimiter
import app.junk.api.model.TimedResult
import app.core.client.main.sync.result.UserSyncLimiter
import app.ads.tracking.AdEventTracker
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionManager private constructor() {
    private val api by lazy { RemoteRepository() }

    val tokenState = MutableLiveData<ApiResponse<Profile>>()
    val tokenLiveData: LiveData<ApiResponse<Profile>> = tokenState
    val tokenValue: ApiResponse<Profile>? get() = tokenState.value

    private var userState = MutableLiveData<ApiResponse<User>>()
    val userLiveData: LiveData<ApiResponse<User>> = userState
    val userValue: ApiResponse<User>? get() = userState.value

    val configState = MutableLiveData<ApiResponse<AppConfig>>()
    val configLiveData: LiveData<ApiResponse<AppConfig>> = configState
    val configValue: ApiResponse<AppConfig>? get() = configState.value

    private var sessionState = MutableLiveData<ApiResponse<Session>>()
    val sessionLiveData: LiveData<ApiResponse<Session>> = sessionState
    val sessionValue: ApiResponse<Session>? get() = sessionState.value

    val timeoutMs: Long get() = api.getTimeoutMillis()

    val token: Profile? get() = tokenValue?.data

    val getUser: User? get() = userValue?.data

    val getConfig: AppConfig? get() = configValue?.data

    val getSession: Session? get() = sessionValue?.data

    suspend fun refreshTokenContract(forceRefresh: Boolean = false): Boolean {
        AppLogger.d(
            StringDecoder.decode(byteArrayOf(), 224),
            StringDecoder.decode(byteArrayOf(), 26) + forceRefresh,
        )
        var cached: ApiResponse<Profile>? = null
        if (!forceRefresh) {
            cached = api.getTokenResult()
            AppLogger.d(
                StringDecrypt.decrypt(byteArrayOf(), 195),
                StringDecrypt.decrypt(byteArrayOf(), 234) + cached,
            )
        }
        var fetched: ApiResponse<Profile>? = null
        var backup: ApiResponse<Profile>? = null
        if (cached == null || cached.isFailure) {
            val response = api.fetchToken()
            fetched = response
            val isSuccess = !response.isFailure
            SixHourLimiter.record(TimedResult(System.currentTimeMillis(), isSuccess))
            if (isSuccess) {
                val saved = api.saveToken(response)
                AppLogger.d(
                    StringDecoder.decode(byteArrayOf(), 117),
                    StringDecoder.decode(byteArrayOf(), 226) + saved,
                )
            } else {
                val current = tokenValue
                if (current != null && !current.isFailure) {
                    AppLogger.d(
                        StringDecrypt.decrypt(byteArrayOf(), 106),
                        StringDecrypt.decrypt(byteArrayOf(), 150),
                    )
                } else {
                    val elapsedMs = UsageStats.getInstance().tokenElapsedMillis()
                    AppLogger.d(
                        StringDecoder.decode(byteArrayOf(), 244),
                        StringDecoder.decode(byteArrayOf(), 82) + elapsedMs + StringDecrypt.decrypt(byteArrayOf(), 69),
                    )
                    // Only fall back to the stored copy once enough time has passed
                    backup = if (elapsedMs >= FALLBACK_THRESHOLD_MS) {
                        api.loadBackupToken()
                    } else {
                        ApiResponse.error(message = StringDecrypt.decrypt(byteArrayOf(), 16))
                    }
                }
            }
        }
        // Prefer the fresh response, then the cached one, then the fallback
        val result = when {
            fetched != null && !fetched.isFailure -> fetched
            cached != null && !cached.isFailure -> cached
            backup != null && !backup.isFailure -> {
                AdEventTracker.onTokenFallback()
                backup
            }
            else -> fetched
        }
        if (tokenValue == null || (result != null && !result.isFailure)) {
            withContext(Dispatchers.Main) {
                tokenState.value = result
            }
        }
        if (result == null || !result.isValid) {
            AdEventTracker.onTokenFailure(
                fetched?.message ?: StringDecrypt.decrypt(byteArrayOf(), 129),
                backup?.message ?: StringDecoder.decode(byteArrayOf(), 138),
            )
        }
        AppLogger.d(
            StringDecoder.decode(byteArrayOf(), 156),
            StringDecoder.decode(byteArrayOf(), 169) + (result != null),
        )
        AppLogger.dump(StringDecrypt.decrypt(byteArrayOf(), 38), result)
        return result != null
    }

    suspend fun refreshConfigContract(forceRefresh: Boolean = false): Boolean {
        AppLogger.d(
            StringDecrypt.decrypt(byteArrayOf(), 138),
            StringDecoder.decode(byteArrayOf(), 122) + forceRefresh,
        )
        var response: ApiResponse<AppConfig>? = null
        if (!forceRefresh) {
            response = api.getConfigResult()
            AppLogger.d(
                StringDecoder.decode(byteArrayOf(), 5),
                StringDecrypt.decrypt(byteArrayOf(), 10) + response?.code,
            )
        }
        if (response?.isValid != true) {
            val fetched = api.fetchConfig()
            response = fetched
            val isSuccess = !fetched.isFailure
            ConfigSyncLimiter.record(TimedResult(System.currentTimeMillis(), isSuccess))
            if (isSuccess) {
                val saved = api.saveConfig(fetched)
                AppLogger.d(
                    StringDecoder.decode(byteArrayOf(), 34),
                    StringDecrypt.decrypt(byteArrayOf(), 162) + saved,
                )
            }
        }
        if (configValue == null || response?.isFailure == false) {
            withContext(Dispatchers.Main) {
                configState.value = response
            }
        }
        AppLogger.info(
            StringDecoder.decode(byteArrayOf(), 92),
            StringDecoder.decode(byteArrayOf(), 95) + response,
        )
        return response?.isValid == true
    }

    suspend fun refreshUserContract(forceRefresh: Boolean = false): Boolean {
        AppLogger.d(
            StringDecrypt.decrypt(byteArrayOf(), 118),
            StringDecrypt.decrypt(byteArrayOf(), 186) + forceRefresh,
        )
        var cached: ApiResponse<User>? = null
        if (!forceRefresh) {
            cached = api.getUserResult()
            AppLogger.d(
                StringDecoder.decode(byteArrayOf(), 2),
                StringDecrypt.decrypt(byteArrayOf(), 221) + cached?.code,
            )
        }
        var fetched: ApiResponse<User>? = null
        var backup: ApiResponse<User>? = null
        if (cached == null || cached.isFailure) {
            val response = api.fetchUser()
            fetched = response
            val isSuccess = !response.isFailure
            UserSyncLimiter.record(TimedResult(System.currentTimeMillis(), isSuccess))
            if (isSuccess) {
                val saved = api.saveUser(response)
                AppLogger.d(
                    StringDecoder.decode(byteArrayOf(), 119),
                    StringDecoder.decode(byteArrayOf(), 180) + saved,
                )
            } else {
                val current = userValue
                if (current != null && !current.isFailure) {
                    AppLogger.d(
                        StringDecrypt.decrypt(byteArrayOf(), 53),
                        StringDecoder.decode(byteArrayOf(), 66),
                    )
                } else {
                    val elapsedMs = UsageStats.getInstance().userElapsedMillis()
                    AppLogger.d(
                        StringDecrypt.decrypt(byteArrayOf(), 74),
                        StringDecrypt.decrypt(byteArrayOf(), 156) + elapsedMs + StringDecoder.decode(byteArrayOf(), 68),
                    )
                    // Only fall back to the stored copy once enough time has passed
                    backup = if (elapsedMs >= FALLBACK_THRESHOLD_MS) {
                        api.loadBackupUser()
                    } else {
                        ApiResponse.error(message = StringDecoder.decode(byteArrayOf(), 202))
                    }
                }
            }
        }
        // Prefer the fresh response, then the cached one, then the fallback
        val result = when {
            fetched != null && !fetched.isFailure -> fetched
            cached != null && !cached.isFailure -> cached
            backup != null && !backup.isFailure -> {
                AdEventTracker.onUserFallback()
                backup
            }
            else -> fetched
        }
        if (userValue == null || (result != null && !result.isFailure)) {
            withContext(Dispatchers.Main) {
                userState.value = result
            }
        }
        if (result == null || !result.isValid) {
            AdEventTracker.onUserFailure(
                fetched?.message ?: StringDecrypt.decrypt(byteArrayOf(), 28),
                backup?.message ?: StringDecoder.decode(byteArrayOf(), 239),
            )
        }
        AppLogger.d(
            StringDecrypt.decrypt(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 38) + (result != null),
        )
        AppLogger.dump(StringDecrypt.decrypt(byteArrayOf(), 180), result)
        return result != null
    }

    suspend fun clearCache(): Boolean {
        AppLogger.d(
            StringDecoder.decode(byteArrayOf(), 217),
            StringDecrypt.decrypt(byteArrayOf(), 212),
        )
        val response = api.clearStoredData()
        response.data?.forEach { it.clear() }
        AppLogger.info(
            StringDecrypt.decrypt(byteArrayOf(), 176),
            StringDecoder.decode(byteArrayOf(), 63) + response,
        )
        return response.isValid || response.isNoContent
    }

    suspend fun loadSessionContract(): Session? {
        val response = api.getSessionResult()
        return response?.data
    }

    suspend fun fetchSessionContract(): Session {
        return api.fetchSession().data!!
    }

    suspend fun loadBundlesContract(bundles: List<JobWorkItem>): Boolean {
        AppLogger.d(
            StringDecoder.decode(byteArrayOf(), 158),
            StringDecrypt.decrypt(byteArrayOf(), 115),
        )
        api.loadBundles(bundles)
        return true
    }

    /** Reads the stored answers, then fetches those that are missing or stale, off the main thread. */
    fun start() {
        scope.launch {
            refreshConfigContract()
            refreshTokenContract()
            refreshUserContract()
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getRemoteConfigOrNull(): Profile? = token

    fun getConfigOrNull(): Session? = getSession

    companion object {
        private const val FALLBACK_THRESHOLD_MS = 180000L

        @get:JvmName("sharedInstance")
        val instance: SessionManager get() = sharedInstance

        @JvmStatic
        fun getProvider(): SessionManager = sharedInstance

        private val sharedInstance: SessionManager by lazy { SessionManager() }

        private val TAG = StringDecoder.decode(byteArrayOf(), 74)

        @JvmStatic
        fun getInstance(): SessionManager = sharedInstance
    }
}
