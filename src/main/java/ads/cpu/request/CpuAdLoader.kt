/*
 * Loads Baidu CPU content ads as a suspending AdLoader. Both public entry points switch to the IO
 * dispatcher and walk the current settings down to a credentials appId. If any link in that chain
 * is missing, they return a Slot built from only a label. Otherwise they call requestAd with a
 * fixed slot pair and scene number. requestAd builds the SDK request and suspends until the SDK
 * listener resumes it through ContinuationListener.
 */
package ads.cpu.request

import com.runtime.text.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.cart.model.CpuAdFeed as AdListenerHolder
import app.cart.model.ItemGroup
import app.core.ads.content.source.remote.AdLoader
import app.solvevik.init.LifecycleDispatcher
import app.file.crypto.AppContext
import app.prefs4.PrefsFacade
import app.ui.FontScaleSettings
import app.auth.model.StringPair
import app.download.model.Slot
import app.text.decrypt.StringDecrypt
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class CpuAdLoader : AdLoader {

    /**
     * The coroutine resumes only when the SDK callback reaches ContinuationListener; a
     * continuation may be resumed once, so a second callback would throw IllegalStateException.
     */
    private suspend fun requestAd(count: Int, userId: String, adPos: StringPair, adType: Int, keywordValue: String?): Slot<ItemGroup> =
        suspendCoroutine { continuation ->
            val listenerHolder = AdListenerHolder(StringDecrypt.decrypt2(byteArrayOf(), 230)).also { it.parent = adPos }
            // userId here is the credentials appId passed in by loadAd or loadFeedAd, not the
            // custom id built below.
            val cpuManager = NativeCPUManager(AppContext.getContext(), userId, listenerHolder.CpuAdListener(ContinuationListener(continuation)))
            val requestBuilder = CPUAdRequest.Builder()

            requestBuilder.setDownloadAppConfirmPolicy(1)

            // Reuse the stored custom user id, or create and store a 16-character one on first use
            val storedId = PrefsFacade.getString5(StringDecrypt.decrypt2(byteArrayOf(), 158), "")
            val customId = if (storedId.isNullOrEmpty()) {
                UUID.randomUUID().toString().replace(StringDecoder.decodeBytes(byteArrayOf(), 12), "").substring(0, 16)
                    .let { PrefsFacade.putString(StringDecoder.decodeBytes(byteArrayOf(), 201), it); it }
            } else storedId

            requestBuilder.setCustomUserId(customId)
            requestBuilder.setListScene(adType)
            // Keywords are set only when non-empty; loadAd always passes a non-null string, so an
            // empty search sends none, and loadFeedAd passes null.
            if (!keywordValue.isNullOrEmpty()) requestBuilder.setKeyWords(keywordValue)
            requestBuilder.addExtra(StringDecrypt.decrypt2(byteArrayOf(), 115), StringDecoder.decodeBytes(byteArrayOf(), 178))

            // Maps the font level to the landing-page size: 1 gives LARGE, 2 gives EXTRA_LARGE,
            // and any other level, e.g. 0 or 3, falls back to REGULAR.
            val cpuLpFontSize = when (FontScaleSettings.instance.getFontLevel()) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            requestBuilder.setLpFontSize(cpuLpFontSize)

            val subChannelName = LifecycleDispatcher.findFirstNonEmptyValue("")
            requestBuilder.setSubChannelId(subChannelName)

            // The built request and the 10,000 ms timeout are applied to the manager before loadAd
            // below, so that call uses them.
            cpuManager.setRequestParameter(requestBuilder.build())
            cpuManager.setRequestTimeoutMillis(10_000)

            // The channel id comes from the slot, falling back to 1022 when it is not numeric
            cpuManager.loadAd(count,
                adPos.second.toIntOrNull() ?: 1022,
                true
            )
        }

    /**
     * Each guard returns early with its own label, so missing settings, missing credentials or an
     * empty appId never reach the SDK; otherwise it requests count ads for detailSlot with scene
     * 15 and the caller's keyword.
     */
    override suspend fun loadAd(keywordValue: String, count: Int): Slot<ItemGroup> = withContext(Dispatchers.IO) {
        val authConfig = FontScaleSettings.instance.getCurrentFontScale()
        if (authConfig == null)
            return@withContext Slot.Factory.create(label = StringDecrypt.decrypt2(byteArrayOf(), 117))

        val authInfo = authConfig.credentials
        if (authInfo == null)
            return@withContext Slot.Factory.create(label = StringDecoder.decodeBytes(byteArrayOf(), 190))

        val configId = authInfo.appId
        if (configId.isNullOrEmpty())
            return@withContext Slot.Factory.create(label = StringDecoder.decodeBytes(byteArrayOf(), 228))

        requestAd(count, configId, detailSlot, 15, keywordValue)
    }

    /**
     * Follows the same guard chain as loadAd, but always asks for one ad on feedSlot with scene 19
     * and no keywords.
     */
    override suspend fun loadFeedAd(): Slot<ItemGroup> = withContext(Dispatchers.IO) {
        val config = FontScaleSettings.instance.getCurrentFontScale()
        if (config == null)
            return@withContext Slot.Factory.create(label = StringDecrypt.decrypt2(byteArrayOf(), 226))

        val credentials = config.credentials
        if (credentials == null)
            return@withContext Slot.Factory.create(label = StringDecoder.decodeBytes(byteArrayOf(), 201))

        val credentialString = credentials.appId
        if (credentialString.isNullOrEmpty())
            return@withContext Slot.Factory.create(label = StringDecrypt.decrypt2(byteArrayOf(), 9))

        requestAd(1, credentialString, feedSlot, 19, null)
    }

    companion object {
        /**
         * The second element of each pair becomes the channel id passed to loadAd in requestAd.
         */
        private val feedSlot = StringPair(StringDecoder.decodeBytes(byteArrayOf(), 130), StringDecrypt.decrypt2(byteArrayOf(), 43))
        private val detailSlot = StringPair(StringDecoder.decodeBytes(byteArrayOf(), 241), StringDecoder.decodeBytes(byteArrayOf(), 195))
        @JvmField
        val sceneTag: String = StringDecoder.decodeBytes(byteArrayOf(), 19)
    }

}
