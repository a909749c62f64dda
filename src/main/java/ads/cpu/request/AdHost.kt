/*
 * AdHost serves ItemGroup ads from the mobads NativeCPUManager. fetchAd first checks that the
 * current font-scale settings hold credentials with an app id, then loadCpuAd builds a
 * CPUAdRequest and suspends until the SDK listener resumes the coroutine through CpuAdCallback.
 * cacheAd stores loaded ads in loadedAds and getCachedAd reads them back, but only while
 * FontScaleSettings.instance.autoApply is true. Entries are weak references keyed by the second
 * element of the slot pair, so a cached ad can vanish once nothing else holds it. getInstance
 * exposes one shared instance.
 */
package ads.cpu.request

import ads.cpu.request.CpuAdRepository
import app.auth.model.StringPair
import app.cart.model.CpuAdFeed
import app.cart.model.ItemGroup
import app.download.model.Slot
import app.solvevik.init.LifecycleDispatcher
import app.file.crypto.AppContext
import app.prefs4.PrefsFacade
import app.text.decrypt.StringDecrypt
import app.ui.FontScaleSettings
import com.b.x.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import fontscale.settings.store.ConfigStore
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdHost : CpuAdRepository {
    /**
     * Default slot pair used by loadAd; its second element doubles as the numeric channel parsed
     * in loadCpuAd.
     */
    private val slot = StringPair(StringDecoder.decodeBytes(byteArrayOf(), 158), StringDecoder.decodeBytes(byteArrayOf(), 82))
    /**
     * Keyed by a slot pair's second element, so caching a new ad for the same key replaces the
     * earlier one.
     */
    private val loadedAds = HashMap<String, WeakReference<ItemGroup>>()

    /**
     * Runs once per instance, before any request can be made, enabling the device-id and app-list
     * permissions in the mobads SDK.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Yields null when autoApply is off, when nothing was cached under the key, or when the weakly
     * held ad has already been collected.
     */
    override suspend fun getCachedAd(adSlot: StringPair): ItemGroup? {
        return if (FontScaleSettings.instance.autoApply)
            loadedAds[adSlot.second]?.get()
        else null
    }

    /**
     * The prerequisites are checked in order: no font scale, then no credentials, then a null or
     * empty app id. Each missing one returns a failure Slot with its own label, and only when all
     * are present is the request sent on the IO dispatcher.
     */
    override suspend fun fetchAd(sourceKey: String, adSlot: StringPair, count: Int): Slot<ItemGroup> {
        return withContext(Dispatchers.IO) {
            val fontScale = FontScaleSettings.instance.getCurrentFontScale()
            val credentials = fontScale?.credentials
            val appId = credentials?.appId
            when {
                fontScale == null -> Slot.create(label = StringDecrypt.decrypt2(byteArrayOf(), 101))
                credentials == null -> Slot.create(label = StringDecoder.decodeBytes(byteArrayOf(), 12))
                // isNullOrEmpty carries a contract, so appId is smart-cast to a non-null String in
                // the else branch below.
                appId.isNullOrEmpty() -> Slot.create(label = StringDecrypt.decrypt2(byteArrayOf(), 206))
                else -> {
                    loadCpuAd(sourceKey, count, appId, adSlot)
                }
            }
        } ?: Slot.create(label = StringDecoder.decodeBytes(byteArrayOf(), 172))
    }

    /**
     * Same as fetchAd, but always with the default slot from the field above.
     */
    override suspend fun loadAd(sourceKey: String, count: Int): Slot<ItemGroup> {
        return fetchAd(sourceKey, slot, count)
    }

    /**
     * Builds a fixed list: twelve pairs for group 0, eight for group 2, and an empty list for any
     * other group. The result is always wrapped by Slot.withValue, never as a failure.
     */
    override suspend fun getSlots(group: Int): Slot<List<StringPair>> {
        val l = mutableListOf<StringPair>()
        when (group) {
            0 -> {
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 127), StringDecrypt.decrypt2(byteArrayOf(), 69)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 16), StringDecrypt.decrypt2(byteArrayOf(), 237)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 40), StringDecoder.decodeBytes(byteArrayOf(), 241)))
                l.add(StringPair(StringDecoder.decodeBytes(byteArrayOf(), 146), StringDecrypt.decrypt2(byteArrayOf(), 106)))
                l.add(StringPair(StringDecoder.decodeBytes(byteArrayOf(), 81), StringDecrypt.decrypt2(byteArrayOf(), 233)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 160), StringDecoder.decodeBytes(byteArrayOf(), 75)))
                l.add(StringPair(StringDecoder.decodeBytes(byteArrayOf(), 166), StringDecoder.decodeBytes(byteArrayOf(), 227)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 211), StringDecrypt.decrypt2(byteArrayOf(), 252)))
                l.add(StringPair(StringDecoder.decodeBytes(byteArrayOf(), 245), StringDecrypt.decrypt2(byteArrayOf(), 166)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 225), StringDecrypt.decrypt2(byteArrayOf(), 136)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 0), StringDecoder.decodeBytes(byteArrayOf(), 209)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 29), StringDecoder.decodeBytes(byteArrayOf(), 190)))
            }
            2 -> {
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 63), StringDecoder.decodeBytes(byteArrayOf(), 123)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 180), StringDecoder.decodeBytes(byteArrayOf(), 10)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 166), StringDecrypt.decrypt2(byteArrayOf(), 30)))
                l.add(StringPair(StringDecoder.decodeBytes(byteArrayOf(), 91), StringDecoder.decodeBytes(byteArrayOf(), 82)))
                l.add(StringPair(StringDecoder.decodeBytes(byteArrayOf(), 237), StringDecrypt.decrypt2(byteArrayOf(), 41)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 79), StringDecoder.decodeBytes(byteArrayOf(), 206)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 141), StringDecoder.decodeBytes(byteArrayOf(), 187)))
                l.add(StringPair(StringDecrypt.decrypt2(byteArrayOf(), 246), StringDecoder.decodeBytes(byteArrayOf(), 212)))
            }
        }
        return Slot.withValue(l)
    }

    /**
     * Returns true only when autoApply is on and the ad has a parent slot; in every other case
     * nothing is stored and false is returned.
     */
    override suspend fun cacheAd(ad: ItemGroup): Boolean {
        var result = false
        if (FontScaleSettings.instance.autoApply) {
            val adSlot = ad.parent
            if (adSlot != null) {
                loadedAds[adSlot.second] = WeakReference(ad)
                result = true
            }
        }
        return result
    }

    companion object {
        @JvmField
        val adSourceName =
            StringDecrypt.decrypt2(byteArrayOf(), 103)

        /**
         * Created on the first getInstance call; lazy's default synchronized mode ensures a single
         * instance even under concurrent first calls.
         */
        private val sharedInstance: AdHost by lazy {
            AdHost()
        }

        @JvmStatic
        fun getInstance(): AdHost {
            return sharedInstance
        }

        private suspend fun AdHost.loadCpuAd(
            sourceKey: String,
            count: Int,
            appid: String,
            adSlot: StringPair
        ): Slot<ItemGroup> {
            return suspendCoroutine {
                // The feed gets adSlot as its parent, which cacheAd later reads as the cache key.
                // The listener wraps a CpuAdCallback holding this coroutine's continuation.
                val listener = CpuAdFeed(StringDecoder.decodeBytes(byteArrayOf(), 184)).apply {
                    parent = adSlot
                }.CpuAdListener(CpuAdCallback<Any>(it))
                val nativeCpuManager =
                    NativeCPUManager(AppContext.getContext(), appid, listener)
                val requestParameter = CPUAdRequest.Builder()
                requestParameter.setDownloadAppConfirmPolicy(1)
                val s = PrefsFacade.getString5(
                    StringDecoder.decodeBytes(byteArrayOf(), 138),
                    ""
                )
                // Reuses the stored user id. When it is absent or empty, a random UUID has a
                // substring removed and is cut to its first 16 characters, then saved under a
                // preference key before use.
                val id = s.orEmpty().ifEmpty {
                    val nid = UUID.randomUUID().toString()
                        .replace(StringDecrypt.decrypt2(byteArrayOf(), 28), "")
                        .substring(0, 16)
                    PrefsFacade.putString(StringDecrypt.decrypt2(byteArrayOf(), 156), nid)
                    nid
                }
                requestParameter.setCustomUserId(id)


                val defaultFontType = FontScaleSettings.instance.getFontLevel()
                // Levels 0, 1 and 2 map to REGULAR, LARGE and EXTRA_LARGE; any other level, for
                // example -1 or 5, falls back to REGULAR.
                when (defaultFontType) {
                    0 -> {
                        requestParameter.setLpFontSize(CpuLpFontSize.REGULAR)
                    }
                    1 -> {
                        requestParameter.setLpFontSize(CpuLpFontSize.LARGE)
                    }
                    2 -> {
                        requestParameter.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
                    }
                    else -> {
                        requestParameter.setLpFontSize(CpuLpFontSize.REGULAR)
                    }
                }
                // The sub-channel id derived from sourceKey is logged together with the app id and
                // then set on the request.
                val subChannelID = LifecycleDispatcher.findFirstNonEmptyValue(sourceKey)
                ConfigStore.info(StringDecoder.decodeBytes(byteArrayOf(), 22), StringDecoder.decodeBytes(byteArrayOf(), 147) +
                        "${appid}" + StringDecoder.decodeBytes(byteArrayOf(), 220) +
                        "$subChannelID")
                requestParameter.setSubChannelId(subChannelID)
                nativeCpuManager.setRequestParameter(requestParameter.build())
                // 10 * 1000 = 10000 ms, so the SDK request times out after ten seconds.
                nativeCpuManager.setRequestTimeoutMillis(10 * 1000)
                // The slot's second element is parsed as the channel number; a non-numeric value
                // such as "abc" falls back to 1022.
                nativeCpuManager.loadAd(
                    count,
                    adSlot.second.toIntOrNull() ?: 1022,
                    true
                )
            }
        }
    }
}
