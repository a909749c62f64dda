package ads.cpu.request

import ads.cpu.PageRepository
import ads.network.PageApi
import app.ui.AppConfig
import app.auth.log.Logger
import app.auth.model.FontInfo as PageItem
import app.auth.model.StringPair
import app.binding.mapper2.SessionManager
import app.cart.model.BindingWrapper
import app.cart.model.CardGroup
import app.cart.model.FeedItem
import app.cart.model.ItemGroup
import app.cart.model.ApiResponse2 as ListResponse
import app.cart.model.ServerStatus
import app.download.model.Slot
import app.file.crypto.AppContext
import app.file.crypto.FileIo
import app.file.crypto.FileUtils3
import app.file.crypto.HashHelper
import app.file.crypto.JsonHelper
import app.log.info
import app.coroutine.AdLoader as NetworkClient
import app.text.decrypt.StringDecrypt
import com.google.gson.reflect.TypeToken
import com.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

/**
 * Implements PageRepository by combining a remote PageApi with one JSON cache file per key on
 * disk. The network methods return a Slot holding either a value or an error label, while the
 * cache methods return null or false instead of throwing.
 */
class PageCacheStore : PageRepository {
    /**
     * The service is built on first access, so AppConfig's base URL is read at that moment. Later
     * changes to the base URL do not reach the service once it exists.
     */
    private val settingsLazy: Lazy<PageApi> = lazy {
        NetworkClient.createService(
            AppConfig.getInstance().baseUrl,
            PageApi::class.java
        )
    }

    private val settings: PageApi
        get() = settingsLazy.value

    // Cache files are stored under a hashed name in the app's cache directory.
    private fun cacheFileFor(str: String): File {
        // Equal keys give equal digests, so a group saved by writeSnapshot under a parent's first
        // value is found again by readPagesFromFile with that same value.
        val name = HashHelper.digestText(str)
        return File(FileUtils3.getCacheFileDir(AppContext.getContext()), name)
    }

    /**
     * Turns a raw feed response into a Slot. A null response (the call failed or threw) gets one
     * error label and an empty item list gets another. Only a non-empty list is bound into a
     * CardGroup under ctx and returned as a value.
     */
    private fun buildLoadResult(
        ctx: StringPair,
        response: BindingWrapper<List<FeedItem>>?
    ): Slot<ItemGroup> {
        if (response == null) {
            return Slot.create<ItemGroup>(label = StringDecrypt.decrypt(byteArrayOf(), 127))
        }
        // The list is nested twice. A null at either level, or an empty list, takes the second
        // error branch.
        val data = response.data?.data
        if (data == null || data.isEmpty()) {
            return Slot.create<ItemGroup>(label = StringDecrypt.decrypt(byteArrayOf(), 163))
        }
        val ig = CardGroup(StringDecoder.decodeBytes(byteArrayOf(), 59))
        ig.bindItems(ctx, data)
        return Slot.withValue<ItemGroup>(ig)
    }

    /**
     * Keeps only entries whose isSuccess is true, mapping each to a StringPair of name and code in
     * the original order. For example, [(a, ok), (b, failed)] gives [(a, code of a)]. An empty or
     * all-failed list yields an empty list, not an error.
     */
    private fun convertEntries(list: List<ServerStatus>): List<StringPair> {
        val pairs: MutableList<StringPair> = ArrayList()
        for (status in list) {
            if (status.isSuccess) {
                pairs.add(StringPair(status.name, status.code))
            }
        }
        return pairs
    }

    /**
     * Runs on the IO dispatcher. A missing or empty file gives null, which loadPages passes on as
     * no cached pages.
     */
    private suspend fun readPagesFromFile(ctx: StringPair): ItemGroup? {
        return withContext(Dispatchers.IO) {
            val path = cacheFileFor(ctx.first).getPath()
            val readFile = FileIo.readFile(path)
            if (readFile.isNullOrEmpty()) {
                return@withContext null
            }
            val type = object : TypeToken<List<PageItem>>() {
            }.getType()
            val list = JsonHelper.fromJson<List<PageItem>?>(readFile, type)
            // fromJson is typed to return a nullable list, so items can be null here while the
            // group is still returned with ctx as its parent.
            val group = ItemGroup(StringDecrypt.decrypt(byteArrayOf(), 218))
            group.parent = ctx
            group.items = list
            return@withContext group
        }
    }

    /**
     * Writes only when the group has items and a parent, using the parent's first value as the
     * cache key to match readPagesFromFile. Returns false for empty items, a missing parent or
     * null JSON; otherwise it returns whatever FileIo.writeFile reports.
     */
    private suspend fun writeSnapshot(item: ItemGroup): Boolean {
        return withContext(Dispatchers.IO) {
            var writeFile = false
            val list = item.items
            if (!list.isNullOrEmpty()) {
                val stringPair = item.parent
                if (stringPair != null) {
                    val json = JsonHelper.toJson(list)
                    if (json != null) {
                        writeFile = FileIo.writeFile(cacheFileFor(stringPair.first).getPath(), json)
                    }
                    return@withContext writeFile
                }
            }
            return@withContext false
        }
    }

    override suspend fun loadPages(ctx: StringPair): ItemGroup? {
        // This boolean decides whether the disk cache is consulted at all. When it is false,
        // loadPages returns null without touching the file, and the value is logged either way.
        val cache = AppConfig.getInstance().getImageQuality()
        Logger.DEFAULT.info(
            StringDecrypt.decrypt(byteArrayOf(), 36),
            StringDecoder.decodeBytes(byteArrayOf(), 150) + cache
        )
        if (cache) {
            return readPagesFromFile(ctx)
        }
        return null
    }

    override suspend fun fetchPages(str: String, ctx: StringPair, i: Int): Slot<ItemGroup> {
        return withContext(Dispatchers.IO) {
            // Without stored user info no request is made, and an error Slot is returned at once.
            if (AppConfig.getInstance().getUserInfo() == null) {
                return@withContext Slot.create<ItemGroup>(label = StringDecrypt.decrypt(byteArrayOf(), 12))
            }
            var response: BindingWrapper<List<FeedItem>>? = null
            // Any Throwable from the call or its await is printed and swallowed. This leaves
            // response null, so buildLoadResult returns its null-response error instead of the
            // exception propagating.
            try {
                val deviceInfoApi = SessionManager.getInstance().getUserInfo()
                // ctx.first is sent as the feed key alongside the device fields; it is the same
                // value used as the cache key.
                response = settings.fetchFeed(
                    deviceInfoApi.getDeviceId(),
                    deviceInfoApi.getVersion(),
                    ctx.first, deviceInfoApi.getBrand(),
                    deviceInfoApi.getModel(),
                    deviceInfoApi.getOsVersion()
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            buildLoadResult(ctx, response)
        }
    }

    override suspend fun fetchFallbackPages(str: String, i: Int): Slot<ItemGroup> {
        return withContext(Dispatchers.IO) {
            val userInfo = AppConfig.getInstance().getUserInfo()
            if (userInfo == null) {
                return@withContext Slot.create<ItemGroup>(label = StringDecrypt.decrypt(byteArrayOf(), 185))
            }
            // Besides needing user info, this path requires the user info string to contain a
            // particular decoded marker. Otherwise it returns a distinct error without calling the
            // server.
            if (!userInfo.contains(StringDecoder.decodeBytes(byteArrayOf(), 150))) {
                return@withContext Slot.create<ItemGroup>(label = StringDecrypt.decrypt(byteArrayOf(), 29))
            }
            val deviceInfoApi = SessionManager.getInstance().getUserInfo()
            var response: BindingWrapper<List<FeedItem>>? = null
            try {
                response = settings.fetchStatus(
                    deviceInfoApi.getDeviceId(),
                    deviceInfoApi.getVersion(),
                    deviceInfoApi.getBrand(),
                    deviceInfoApi.getModel(),
                    deviceInfoApi.getOsVersion()
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Results are bound under a fixed StringPair built from decoded constants rather than
            // a caller-supplied context, so every fallback group shares the same parent.
            buildLoadResult(
                StringPair(
                    StringDecrypt.decrypt(
                        byteArrayOf(),
                        174
                    ), StringDecoder.decodeBytes(byteArrayOf(), 252)
                ), response
            )
        }
    }

    /**
     * Follows the same pattern as fetchPages but calls listStatus. Missing user info, a null
     * response and empty data each give their own error label, and a non-empty list is filtered
     * through convertEntries.
     */
    override suspend fun listPages(i: Int): Slot<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            var result: Slot<List<StringPair>>? = null
            if (AppConfig.getInstance().getUserInfo() == null) {
                result = Slot.create(label = StringDecoder.decodeBytes(byteArrayOf(), 236))
            } else {
                val deviceInfoApi = SessionManager.getInstance().getUserInfo()
                var response: ListResponse<List<ServerStatus>>? = null
                try {
                    response = settings.listStatus(
                        deviceInfoApi.getDeviceId(),
                        deviceInfoApi.getVersion(),
                        deviceInfoApi.getBrand(),
                        deviceInfoApi.getModel(),
                        deviceInfoApi.getOsVersion()
                    ).await()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                if (response == null) {
                    result = Slot.create(label = StringDecrypt.decrypt(byteArrayOf(), 93))
                } else {
                    val data = response.data
                    if (data == null || data.isEmpty()) {
                        result = Slot.create(label = StringDecoder.decodeBytes(byteArrayOf(), 124))
                    } else {
                        val pages = convertEntries(data)
                        result = Slot.withValue(pages)
                    }
                }
            }
            // Fallback error when no result was produced.
            result ?: Slot.create(label = StringDecrypt.decrypt(byteArrayOf(), 154))
        }
    }

    /**
     * Delegates to writeSnapshot, so true means the file write reported success.
     */
    override suspend fun saveSnapshot(item: ItemGroup): Boolean {
        return writeSnapshot(item)
    }

    companion object {
        @JvmField
        val STORE_NAME: String = StringDecrypt.decrypt(byteArrayOf(), 112)
        /**
         * The singleton is created on the first getInstance call. Kotlin's default lazy mode is
         * synchronized, so concurrent first calls receive the same instance.
         */
        private val instanceLazy: Lazy<PageCacheStore> = lazy { PageCacheStore() }

        @JvmStatic
        fun getInstance(): PageCacheStore {
            return instanceLazy.value
        }
    }
}
