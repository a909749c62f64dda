/*
 * Initializes the SolveVik SDK and reports the outcome through a LiveData. initSdk first tries to
 * turn the user JSON into a profile and hand it to a method found by reflection. If that works, it
 * initializes with a fixed decoded id. Otherwise it looks in the asset root for one of two
 * concatenated file names and uses that name, or an empty string, as the id. The SDK's init
 * listener feeds postInitResult, which logs and posts to initResult, while buildToken
 * independently joins the session token with an optional caller token.
 */
package app.solvevik.init

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.b.x.StringDecoder
import com.bytedance.sdk.dp.SolveVik
import com.bytedance.sdk.dp.SolveVikConfig
import analytics.upload.payload.ApiResponseParser
import app.cache.util.JsonUtils
import app.file.crypto.AppContext
import app.logging.TaggedLogger
import app.profile.model.UserProfile
import app.sdk.init.StoreProvider
import app.text.decrypt.StringDecrypt
import app.ui.FontScaleSettings
import fontscale.settings.store.ConfigStore
import java.util.concurrent.atomic.AtomicInteger

/**
 * SolveVik 初始化入口。
 *
 * 在 [initSdk] 中解析用户信息，失败时从 assets 中查找配置文件名，并调用 [SolveVik.init] 完成初始化。
 */
object AdContext {

    /**
     * initSdk checks this first: once it reaches 3, initSdk logs and returns before building any
     * config.
     */
    private val retryCount = AtomicInteger(0)

    @JvmField
    val requestInfo: String = StringDecoder.decodeBytes(byteArrayOf(), 189)

    /**
     * Posted from the SDK init listener with postValue, so observers receive it on the main
     * thread, and quick consecutive posts can collapse into one delivery.
     */
    val initResult = MutableLiveData<Boolean>()

    /** 记录 SDK 初始化结果并通知观察者。 */
    private fun postInitResult(success: Boolean) {
        TaggedLogger.log(
            ConfigStore.getInstance(),
            StringDecoder.decodeBytes(byteArrayOf(), 165),
            StringDecrypt.decrypt2(byteArrayOf(), 251) + success
        )
        initResult.postValue(success)
    }

    private fun parseUser(userInfo: String?): UserProfile? {
        // Null and "" both count as no user, so applyUser returns false and initSdk falls back to
        // the asset name.
        return if (userInfo.isNullOrEmpty()) {
            TaggedLogger.log(
                ConfigStore.getInstance(),
                StringDecoder.decodeBytes(byteArrayOf(), 76),
                StringDecrypt.decrypt2(byteArrayOf(), 99)
            )
            null
        } else {
            // The !! cannot throw because this branch excludes null.
            ApiResponseParser.parseDetail(JsonUtils.parseJSONObject(userInfo!!))
        }
    }

    /** 在 assets 根目录中查找由各部分拼接而成的文件名，找不到时返回 null。 */
    private fun resolveAssetRes(vararg parts: String): String? {
        return try {
            // Parts are joined with no separator, so "ab" and "c" become "abc".
            val target = parts.joinToString(separator = "") { it }
            // Only the asset root is listed, not subfolders, and a name matches only if it equals
            // the whole target. Any exception yields null.
            val assets = AppContext.getContext().assets.list("")
            assets?.firstOrNull { it == target }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun applyUser(userInfo: String?): Boolean {
        return try {
            val user = parseUser(userInfo)
            if (user != null) {
                // 通过反射调用静态方法，传入解析出的用户信息
                val cls = Class.forName(StringDecoder.decodeBytes(byteArrayOf(), 221))
                val method = cls.getDeclaredMethod(StringDecoder.decodeBytes(byteArrayOf(), 64), UserProfile::class.java)
                method.setAccessible(true)
                // Reflection ignores the receiver argument when the method is static.
                method.invoke(cls, user)
                true
            } else {
                TaggedLogger.log(
                    ConfigStore.getInstance(),
                    StringDecoder.decodeBytes(byteArrayOf(), 31),
                    StringDecoder.decodeBytes(byteArrayOf(), 28)
                )
                false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    private fun resolveConfigAssetName(): String {
        var id = resolveAssetRes(
            StringDecrypt.decrypt2(byteArrayOf(), 227),
            StringDecrypt.decrypt2(byteArrayOf(), 44),
            StringDecrypt.decrypt2(byteArrayOf(), 44),
            StringDecoder.decodeBytes(byteArrayOf(), 228),
            StringDecoder.decodeBytes(byteArrayOf(), 163)
        )
        // The second name is tried only when the first is absent.
        if (id.isNullOrEmpty()) {
            id = resolveAssetRes(
                StringDecoder.decodeBytes(byteArrayOf(), 21),
                StringDecrypt.decrypt2(byteArrayOf(), 211),
                StringDecrypt.decrypt2(byteArrayOf(), 225),
                StringDecrypt.decrypt2(byteArrayOf(), 107),
                StringDecrypt.decrypt2(byteArrayOf(), 6),
                StringDecoder.decodeBytes(byteArrayOf(), 190),
                StringDecrypt.decrypt2(byteArrayOf(), 133)
            )
        }
        // If neither asset exists, the SDK is initialized with an empty id.
        return id ?: ""
    }

    fun initSdk(context: Context, userInfo: String?) {
        TaggedLogger.log(
            ConfigStore.getInstance(),
            StringDecoder.decodeBytes(byteArrayOf(), 49),
            StringDecoder.decodeBytes(byteArrayOf(), 142) + userInfo
        )

        if (retryCount.get() >= 3) {
            TaggedLogger.indent(
                ConfigStore.getInstance(),
                StringDecrypt.decrypt2(byteArrayOf(), 151),
                StringDecrypt.decrypt2(byteArrayOf(), 153) + retryCount.get() + StringDecrypt.decrypt2(byteArrayOf(), 32)
            )
            return
        }

        // The listener is attached to the config before init, so the result of SolveVik.init
        // reaches postInitResult.
        val app = SolveVikConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener { success -> postInitResult(success) }
            .build()

        // This must run before init because its result decides which id is passed.
        val hasUser = applyUser(userInfo)
        if (hasUser) {
            SolveVik.init(context, StringDecrypt.decrypt2(byteArrayOf(), 69), app)
        } else {
            val id = resolveConfigAssetName()
            TaggedLogger.log(
                ConfigStore.getInstance(),
                StringDecoder.decodeBytes(byteArrayOf(), 10),
                StringDecoder.decodeBytes(byteArrayOf(), 63) + id
            )
            SolveVik.init(context, id, app)
        }

        // Read after init on both branches, so the logged city comes from this stored profile
        // rather than directly from userInfo.
        val user: UserProfile = StoreProvider.profile
        TaggedLogger.log(
            ConfigStore.getInstance(),
            StringDecrypt.decrypt2(byteArrayOf(), 82),
            StringDecoder.decodeBytes(byteArrayOf(), 73) + hasUser + StringDecrypt.decrypt2(byteArrayOf(), 44) + user.city
        )
    }

    fun buildToken(token: String? = null): String? {
        val base = FontScaleSettings.getInstance().getCurrentFontScale()?.getSessionToken()
        // Both parts must be non-empty to be joined. Base "S" and token "T" give S, a decoded
        // separator, then T. Otherwise base is returned unchanged and may be null or empty.
        return if (!base.isNullOrEmpty() && !token.isNullOrEmpty()) {
            base + StringDecoder.decodeBytes(byteArrayOf(), 188) + token
        } else {
            base
        }
    }
}
