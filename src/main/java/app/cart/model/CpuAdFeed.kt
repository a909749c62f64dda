/*
 * Turns one Baidu native CPU content load into this ItemGroup. CpuAdListener receives the SDK
 * result, builds FontInfo items from the ad list through buildItems, stores them in the group's
 * items and hands a single LoadResult to the ItemGroupCallback. Each built item below level 5 gets
 * an onLoad hook that registers its views with its ad, with a CpuStatusCallback bound to that
 * item. Landing-page events and some performance notices are forwarded to LifecycleDispatcher
 * together with this group's note and AppContext.instance.
 */
package app.cart.model

import app.auth.model.FontInfo
import app.core.result.ItemGroupCallback
import app.core.result.LoadResult
import app.file.crypto.AppContext
import app.logging.TaggedLogger
import app.pageload.state.PageLoad
import app.solvevik.init.LifecycleDispatcher
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import fontscale.settings.store.ConfigStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor's sourceName is passed to ItemGroup and is also returned unchanged as title.
 */
class CpuAdFeed(private val sourceName: String) : ItemGroup(sourceName) {

    override val title: String
        get() = sourceName

    /**
     * 请求回调：
     * - onLoaded：广告列表返回
     * - onError：广告失败
     */
    inner class CpuAdListener(private val callback: ItemGroupCallback<LoadResult<ItemGroup>>) :
            NativeCPUManager.CPUAdListener {

        // 保证只回调一次
        private val notified = AtomicBoolean(false)

        /**
         * Logs first, then reports only if no result has been sent yet. statusCode is passed
         * through, and a fixed message is used when errorMsg is null. An error after a load, or a
         * second error, is only logged.
         */
        override fun onAdError(errorMsg: String?, statusCode: Int) {
            TaggedLogger.d(
                    StringDecoder.decode(byteArrayOf(), 148),
                    StringDecoder.decode(byteArrayOf(), 197) + errorMsg + StringDecrypt.decrypt2(byteArrayOf(), 142) + statusCode
            )

            // The first of onAdError or onAdLoaded to flip the flag wins, even on different
            // threads, so the callback receives at most one result per listener.
            if (notified.compareAndSet(false, true)) {
                callback.accept(
                        LoadResult.Factory.create(
                                statusCode,
                                errorMsg ?: StringDecrypt.decrypt2(byteArrayOf(), 5)
                        )
                )
            }
        }

        /**
         * A null or empty list still sets the flag, so a later error is ignored. It reports a
         * message-only result with no status code and leaves items untouched.
         */
        override fun onAdLoaded(adList: MutableList<IBasicCPUData>?) {
            if (notified.compareAndSet(false, true)) {
                if (adList.isNullOrEmpty()) {
                    callback.accept(LoadResult.Factory.create(message = StringDecoder.decode(byteArrayOf(), 75)))
                    return
                }
                val items = buildItems(adList)
                // items is replaced before the callback runs, so the receiver already sees the new
                // list. buildItems may drop ads, so success can carry fewer items than adList,
                // even zero. For example, 3 ads with one filtered type gives 2 items and still
                // succeeds.
                this@CpuAdFeed.items = items
                TaggedLogger.d(
                        StringDecrypt.decrypt2(byteArrayOf(), 93),
                        StringDecrypt.decrypt2(byteArrayOf(), 136) + items.size
                )
                callback.accept(LoadResult.Factory.success(this@CpuAdFeed))
            }
        }

        /**
         * The video download and dislike callbacks only log. They change no items and send no
         * result.
         */
        override fun onVideoDownloadSuccess() {
            TaggedLogger.d(
                    StringDecrypt.decrypt2(byteArrayOf(), 48),
                    StringDecoder.decode(byteArrayOf(), 115)
            )
        }

        override fun onVideoDownloadFailed() {
            TaggedLogger.d(
                    StringDecrypt.decrypt2(byteArrayOf(), 78),
                    StringDecrypt.decrypt2(byteArrayOf(), 187)
            )
        }

        override fun onDisLikeAdClick(i: Int, s: String?) {
            TaggedLogger.d(
                    StringDecoder.decode(byteArrayOf(), 214),
                    StringDecrypt.decrypt2(byteArrayOf(), 50) + i + StringDecoder.decode(byteArrayOf(), 92) + s
            )
        }

        override fun onLpCustomEventCallBack(
                map: HashMap<String?, Any?>?,
                dataPostBackListener: NativeCPUManager.DataPostBackListener?
        ) {
            // This continues only when one map entry matches a fixed value. A null map gives a
            // null lookup, which does not match a non-null value.
            if (map?.get(StringDecoder.decode(byteArrayOf(), 4)) != StringDecrypt.decrypt2(byteArrayOf(), 78)) { return }

            // Only a second matching entry triggers the resume dispatch. Otherwise nothing is
            // forwarded.
            if (map[StringDecoder.decode(byteArrayOf(), 197)] == StringDecoder.decode(byteArrayOf(), 112)) {
                LifecycleDispatcher.dispatchResume(this@CpuAdFeed.note, AppContext.instance, PageLoad(StringDecrypt.decrypt2(byteArrayOf(), 121)))
            }
        }

        override fun onExitLp() {
            TaggedLogger.d(
                    StringDecoder.decode(byteArrayOf(), 197),
                    StringDecrypt.decrypt2(byteArrayOf(), 232)
            )
            // A fresh FontInfo is dispatched, not any item of this group.
            LifecycleDispatcher.dispatchDetach(this@CpuAdFeed.note, AppContext.instance, FontInfo())
        }
    }

    /**
     * 广告状态变化回调：
     * - permissionShow / permissionClose
     * - privacyClick / privacyClose
     * - downloadWindow
     * - performance
     * - adStatusChanged
     */
    inner class CpuStatusCallback(private val item: FontInfo) :
            IBasicCPUData.CpuNativeStatusCB {

        /**
         * The permission, privacy and download-window callbacks only log.
         */
        override fun onPermissionShow() {
            TaggedLogger.d(
                    StringDecrypt.decrypt2(byteArrayOf(), 190),
                    StringDecoder.decode(byteArrayOf(), 181)
            )
        }

        override fun onPermissionClose() {
            TaggedLogger.d(
                    StringDecrypt.decrypt2(byteArrayOf(), 196),
                    StringDecoder.decode(byteArrayOf(), 153)
            )
        }

        override fun onPrivacyClick() {
            TaggedLogger.d(
                    StringDecoder.decode(byteArrayOf(), 128),
                    StringDecoder.decode(byteArrayOf(), 153)
            )
        }

        override fun onPrivacyLpClose() {
            TaggedLogger.d(
                    StringDecoder.decode(byteArrayOf(), 242),
                    StringDecoder.decode(byteArrayOf(), 153)
            )
        }

        override fun onAdDownloadWindowShow() {
            TaggedLogger.d(
                    StringDecoder.decode(byteArrayOf(), 9),
                    StringDecrypt.decrypt2(byteArrayOf(), 93)
            )
        }

        override fun onNotifyPerformance(data: String?) {
            when (data) {
                // For the first recognised value, a level-4 item triggers a resume with a
                // PageLoad. Any other level saves this item instead.
                StringDecrypt.decrypt2(byteArrayOf(), 108) -> { if (item.level == 4) { LifecycleDispatcher.dispatchResume(this@CpuAdFeed.note, AppContext.instance, PageLoad(StringDecoder.decode(byteArrayOf(), 148))) } else { LifecycleDispatcher.dispatchSave(this@CpuAdFeed.note, AppContext.instance, item) } }
                    // The second recognised value dispatches attach for level-4 items only. Other
                    // levels and unmatched data dispatch nothing.
                    StringDecrypt.decrypt2(byteArrayOf(), 126) -> {
                        if (item.level == 4) {
                            LifecycleDispatcher.dispatchAttach(this@CpuAdFeed.note, AppContext.instance, PageLoad(StringDecrypt.decrypt2(byteArrayOf(), 77)))
                        }
                    }
            }

            // This logging runs after the when, whether or not data matched.
            TaggedLogger.d(    StringDecoder.decode(byteArrayOf(), 192),
                    StringDecrypt.decrypt2(byteArrayOf(), 115) + data)
        }

        /**
         * Status changes are only logged.
         */
        override fun onAdStatusChanged(url: String?, status: Int) {
            TaggedLogger.d(
                    StringDecrypt.decrypt2(byteArrayOf(), 55),
                    StringDecrypt.decrypt2(byteArrayOf(), 123) + url + StringDecrypt.decrypt2(byteArrayOf(), 161) + status
            )
        }


    }

    /**
     * Returns a new list. A null or empty adList gives an empty list, and otherwise ads keep their
     * order minus any skipped.
     */
    private fun buildItems(adList: MutableList<IBasicCPUData>?): List<FontInfo> {
        val items = mutableListOf<FontInfo>()
        if (adList.isNullOrEmpty()) return items

        adList.forEach { ad ->
            TaggedLogger.d(StringDecoder.decode(byteArrayOf(), 137),
                    StringDecoder.decode(byteArrayOf(), 226) + ad.title + StringDecrypt.decrypt2(byteArrayOf(), 254) + ad.type
            )

            // 该类型仅在开关打开时展示
            if (ad.type == StringDecoder.decode(byteArrayOf(), 206) && !ConfigStore.instance.isAnimated ) {
                // This skips only the current ad, and the loop goes on with the next one.
                return@forEach
            }

            val item = FontInfo()
            item.path = ad.title             // 标题
            item.style = ad.desc             // 描述
            item.language = ad.author        // 作者
            item.variant = ad.updateTime     // 更新时间
            item.familyName = ad.contentClickUrl // 点击链接地址
            // Every built item gets the same fixed type, whatever ad.type is.
            item.type = StringDecoder.decode(byteArrayOf(), 3)
            item.setBold(ad.isNeedDownloadApp)   // 是否需要下载app
            item.url = ad.baiduLogoUrl    // 百度标识 URL 地址
            item.fileName = ad.brandName     // 品牌名称
            item.sizeBytes = ad.hotId        // 热点词 id
            item.version = ad.hotWord        // 热词文本
            // source is set only when the ad has an image, as a fixed prefix followed by the image
            // value. Otherwise it keeps FontInfo's default.
            ad.image?.let { item.source = StringDecrypt.decrypt2(byteArrayOf(), 240) + it }
            item.score = ad.score            // 资讯自带评分
            item.parent = parent

            // level comes from ad.type and is what the status callbacks and the onLoad hook check
            // later.
            when (ad.type) {
                StringDecrypt.decrypt2(byteArrayOf(), 42) -> {
                    item.level = 4
                    // imageUrls is used unless it is null or empty, in which case smallImageUrls
                    // is used, and that may itself be null.
                    item.tags = if (ad.imageUrls.isNullOrEmpty()) ad.smallImageUrls else ad.imageUrls
                }

                StringDecrypt.decrypt2(byteArrayOf(), 242) -> {
                    item.level = 3
                    // Always a one-element list holding thumbUrl as given.
                    item.tags = arrayListOf(ad.thumbUrl)
                }

                StringDecrypt.decrypt2(byteArrayOf(), 19) -> {
                    item.level = 5
                }

                else -> {
                    item.tags = if (ad.imageUrls.isNullOrEmpty()) ad.smallImageUrls else ad.imageUrls
                    // Example: imageUrls empty and smallImageUrls with 2 entries gives tags of
                    // size 2 and level 1. Both null or empty gives level 0.
                    item.level = if ((item.tags?.size ?: 0) > 0) 1 else 0
                }
            }

            // 加载后绑定视图，交给 SDK 处理曝光与点击
            if (item.level != 5) {
                // The hook runs when the item's views are bound. It registers the bundle's view
                // and view lists with this ad, so the SDK tracks impressions and clicks. Level-5
                // items get no hook and so never receive status callbacks.
                item.setOnLoad {
                    val bundle = it
                    ad.registerViewForInteraction(
                            bundle.view, bundle.firstViews, bundle.secondViewList,
                            CpuStatusCallback(item)
                    )
                }
            }

            // Each ad that passes the type check yields exactly one item.
            items.add(item)
        }

        return items
    }

    companion object {
        @JvmField
        val platformName: String =
                StringDecrypt.decrypt2(byteArrayOf(), 62)
    }
}
