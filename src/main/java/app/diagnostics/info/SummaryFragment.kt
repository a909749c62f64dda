/*
 * Shows a list of text rows that summarize parts of the current remote configuration next to some
 * values read from local storage. loadItems builds one row object per formatter. Each formatter
 * extends FormatterBase, whose format reads AppConfigHolder.remoteConfig, takes one section out
 * with extractValue and passes it to formatValue. It falls back to fixed text when the config or
 * that section is null. Rows built on TextFormatter all read the adConfig3 section, and several
 * also suspend on KvStore reads or AppSdk.observeLaunchCount. The binding is inflated in
 * createBinding and must exist before the recycler view or title are used.
 */
package app.diagnostics.info

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AdConfig
import app.ads.config.AdConfig3
import app.ads.config.AdConfig3.AdSceneConfig
import app.ads.config.ConfigParams
import app.ads.config.MsgConfig
import app.ads.config.ResourceListHolder
import app.ads.config.TabConfig
import app.cache.db.KvStore
import app.cache.prefs.PrefKeys
import app.telvezo.AppSdk
import app.config2.AppConfigHolder
import app.config2.RemoteConfig2
import app.text.decrypt.StringDecrypt
import app.ui.databinding2.ItemListBinding
import com.b.x.StringDecoder
import kotlin.math.abs
import kotlinx.coroutines.rx3.await

class SummaryFragment : BaseItemFragment() {

    /**
     * Set only in createBinding; provideRecyclerView and onActivityCreated read it, so calling
     * either before createBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemListBinding

    companion object {

        @JvmStatic
        fun newInstance(): SummaryFragment {
            val args = Bundle()
            val fragment = SummaryFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        private fun formatItems(items: List<AdSceneConfig>?): String {
            if (items == null) return StringDecrypt.decrypt(byteArrayOf(), 252)
            if (items.isEmpty()) return ""
            return items.joinToString(transform = { it.toString() })
        }
    }

    /**
     * The list keeps the order of these fourteen addItem calls, so reordering them reorders the
     * rows.
     */
    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>(16)
        addItem(list, TimedFormatter())
        addItem(list, SessionFormatter())
        addItem(list, DetailFormatter())
        addItem(list, SizeFormatter())
        addItem(list, WrapFormatter())
        addItem(list, RangeFormatter())
        addItem(list, GroupFormatter())
        addItem(list, PageFormatter())
        addItem(list, LabelFormatter())
        addItem(list, StatusFormatter())
        addItem(list, RetryFormatter())
        addItem(list, NameFormatter())
        addItem(list, ReplyFormatter())
        addItem(list, TagFormatter())
        return list
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = ItemListBinding.inflate(inflater, group, false)
        return binding
    }

    override fun provideRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * The view is already created at this point, so binding has been set by createBinding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecrypt.decrypt(byteArrayOf(), 62))
    }

    abstract class FormatterBase<T>(label: CharSequence) : AdLoader(label) {
        /**
         * Two early returns with different fallback texts, one when no remote config is loaded and
         * one when the extracted section is null; only when both are present does formatValue run.
         */
        override suspend fun format(): CharSequence {
            val config = AppConfigHolder.remoteConfig
                ?: return StringDecoder.decode(byteArrayOf(), 204)
            val raw = extractValue(config) ?: return StringDecrypt.decrypt(byteArrayOf(), 96)
            val count = raw
            return formatValue(config, count)
        }

        /**
         * A null result here is handled by format and never passed to formatValue.
         */
        abstract fun extractValue(config: RemoteConfig2): T
        abstract suspend fun formatValue(config: RemoteConfig2, value: T): CharSequence
    }

    /**
     * Base for every row that reads the adConfig3 section; subclasses supply only formatValue.
     */
    abstract class TextFormatter(label: CharSequence) : FormatterBase<AdConfig3>(label) {
        override fun extractValue(config: RemoteConfig2): AdConfig3 = config.adConfig3
    }

    class SessionFormatter : FormatterBase<AdConfig>(StringDecoder.decode(byteArrayOf(), 53)) {
        override fun extractValue(config: RemoteConfig2): AdConfig = config.adConfig
        /**
         * Relies on AdConfig's own toString, then appends isUseNewsAd and a closing "]".
         */
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig): CharSequence {
            val raw = value
            return raw.toString() + StringDecoder.decode(byteArrayOf(), 246) + raw.isUseNewsAd + "]"
        }
    }

    class NameFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 169)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            // Through ?.let a missing names list stays null and prints as "null" rather than
            // formatItems' null text.
            val names = value.names?.let { formatItems(it) }
            // Suspends until the store read finishes; the stored int is printed after the names
            // list.
            val cached = KvStore.requireRxStore().getIntAsync(PrefKeys.nameKey()).await()
            return StringDecoder.decode(byteArrayOf(), 251) + value.nameLabel + StringDecoder.decode(byteArrayOf(), 20) + names + StringDecoder.decode(byteArrayOf(), 11) + cached + StringDecoder.decode(byteArrayOf(), 81)
        }
    }

    class StatusFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 81)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            val statusCount = value.statusCount
            val statusCountCached = KvStore.requireRxStore().getIntAsync(PrefKeys.statusKey()).await()
            val typeName = value.statusName
            val typeTitle = value.statusTitle
            val typeSub = value.statusSubtitle
            val typeNote = value.statusNote
            val typeList = value.statusItems
            val typeListString = typeList?.let { formatItems(it) }
            // The stored count is printed directly before "(" and the configured statusCount, so
            // stored 3 and configured 5 give "3(5" followed by the next text piece.
            return StringDecrypt.decrypt(byteArrayOf(), 201) + value.statusId + StringDecoder.decode(byteArrayOf(), 221) + typeName + StringDecrypt.decrypt(byteArrayOf(), 199) + typeListString + StringDecoder.decode(byteArrayOf(), 132) + statusCountCached + "(" + statusCount + StringDecrypt.decrypt(byteArrayOf(), 119) + typeTitle + StringDecoder.decode(byteArrayOf(), 221) + typeNote + StringDecoder.decode(byteArrayOf(), 135) + typeSub
        }
    }

    class LabelFormatter : TextFormatter(StringDecrypt.decrypt(byteArrayOf(), 124)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            val scheduleList = value.sceneList
            val scheduleListString = scheduleList?.let { formatItems(it) }
            // Suspends on the store read before building the text; the stored count is printed
            // ahead of the configured sceneCount in parentheses.
            val labelCountCached = KvStore.requireRxStore().getIntAsync(PrefKeys.labelKey()).await()
            val labelCount = value.sceneCount
            return StringDecrypt.decrypt(byteArrayOf(), 132) + value.sceneName + StringDecrypt.decrypt(byteArrayOf(), 151) + scheduleListString + StringDecoder.decode(byteArrayOf(), 207) + labelCountCached + "(" + labelCount + StringDecrypt.decrypt(byteArrayOf(), 61)
        }
    }

    class TagFormatter : TextFormatter(StringDecrypt.decrypt(byteArrayOf(), 114)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            // wkConfig comes from the whole config, not from the adConfig3 value passed in; if it
            // is null, both tagName and tagList print as "null".
            val wk = config.wkConfig
            val wrapperString = wk
            val tagList = wrapperString?.tagList?.let { list ->
                list.joinToString(transform = { it })
            }
            // StringBuilder.append writes "null" for a null String, so missing parts still leave a
            // complete line.
            return StringBuilder().append(StringDecrypt.decrypt(byteArrayOf(), 189)).append(wk?.tagName).append(StringDecrypt.decrypt(byteArrayOf(), 90)).append(tagList).append(']').toString()
        }
    }

    class ReplyFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 161)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            val replyScenes = value.replyScenes
            // A null replyScenes list prints as "null" through ?.let.
            val replyScenesString = replyScenes?.let { formatItems(it) }
            val replyId = value.replyId
            return StringDecoder.decode(byteArrayOf(), 30) + replyId + StringDecrypt.decrypt(byteArrayOf(), 167) + replyScenesString + "}"
        }
    }

    class RetryFormatter : TextFormatter(StringDecoder.decode(byteArrayOf(), 42)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            val retryList = value.retryList
            val retryListString = retryList?.let { formatItems(it) }
            val retryLabel = value.retryLabel
            // The two store reads run one after the other: the retry key through getIntAsync, and
            // the count key through readIntAsync with 0 as the default.
            val cachedRetryCount = KvStore.requireRxStore().getIntAsync(PrefKeys.retryKey()).await()
            val resolvedRetryCount = KvStore.requireRxStore().readIntAsync(PrefKeys.countKey(), 0).await()
            val retryName = value.retryName
            val retryCountConfig = value.retryCount
            return StringDecrypt.decrypt(byteArrayOf(), 145) + retryName + StringDecrypt.decrypt(byteArrayOf(), 121) + retryCountConfig + StringDecoder.decode(byteArrayOf(), 107) + retryListString + StringDecoder.decode(byteArrayOf(), 88) + retryLabel + StringDecoder.decode(byteArrayOf(), 99) + resolvedRetryCount + StringDecoder.decode(byteArrayOf(), 6) + cachedRetryCount + StringDecoder.decode(byteArrayOf(), 179)
        }
    }

    class GroupFormatter : FormatterBase<List<MsgConfig>?>(StringDecoder.decode(byteArrayOf(), 251)) {
        /**
         * The section type is nullable, yet a null list still stops in FormatterBase.format, so
         * the check below only catches an empty list.
         */
        override fun extractValue(config: RemoteConfig2): List<MsgConfig>? = config.msgList
        override suspend fun formatValue(config: RemoteConfig2, value: List<MsgConfig>?): CharSequence {
            val msgList = value
            if (msgList.isNullOrEmpty()) return StringDecrypt.decrypt(byteArrayOf(), 168)

            // Counts messages per msgType; a null type is a valid key and is counted like any
            // other.
            val counts = ArrayMap<String?, Int>(4)
            for (msg in msgList) {
                val type = msg.msgType
                // For messages of types a, a, b this leaves a=2 and b=1.
                counts[type] = (counts[type] ?: 0) + 1
            }

            val summary = StringBuilder()
            // ArrayMap iterates in its own key order, sorted by key hash, so pairs may print in a
            // different order than the types first appear.
            for ((type, count) in counts) {
                if (summary.isNotEmpty()) summary.append(StringDecrypt.decrypt(byteArrayOf(), 221))
                summary.append(type).append(StringDecrypt.decrypt(byteArrayOf(), 41)).append(count)
            }

            // The total message count comes before the per-type pairs; in the example above it is
            // 3.
            val result = StringBuilder(StringDecrypt.decrypt(byteArrayOf(), 49)).append(msgList.size)
                .append(StringDecrypt.decrypt(byteArrayOf(), 85)).append(summary)
                .append('}')
                .toString()
            return result
        }
    }

    class WrapFormatter : FormatterBase<ConfigParams>(StringDecrypt.decrypt(byteArrayOf(), 181)) {
        override fun extractValue(config: RemoteConfig2): ConfigParams = config.configParams
        override suspend fun formatValue(config: RemoteConfig2, value: ConfigParams): CharSequence {
            val wrapper = value
            // Output depends entirely on ConfigParams.toString, wrapped in braces.
            return "{" + wrapper + "}"
        }
    }

    class SizeFormatter : FormatterBase<ResourceListHolder>(StringDecoder.decode(byteArrayOf(), 247)) {
        override fun extractValue(config: RemoteConfig2): ResourceListHolder = config.resourceHolder
        override suspend fun formatValue(config: RemoteConfig2, value: ResourceListHolder): CharSequence {
            val wrapper = value
            val items = wrapper.items
            // A null items list is shown as size 0 instead of failing.
            val size = if (items != null) items.size else 0
            return StringDecoder.decode(byteArrayOf(), 160) + size
        }
    }

    class DetailFormatter : FormatterBase<TabConfig>(StringDecrypt.decrypt(byteArrayOf(), 42)) {
        override fun extractValue(config: RemoteConfig2): TabConfig = config.tabConfig
        override suspend fun formatValue(config: RemoteConfig2, value: TabConfig): CharSequence {
            // Each missing tab or title prints as "null" through StringBuilder.append.
            return StringBuilder()
                .append(StringDecrypt.decrypt(byteArrayOf(), 86))
                .append(value.firstTab?.title)
                .append(StringDecrypt.decrypt(byteArrayOf(), 173))
                .append(value.secondTab?.title)
                .append(StringDecoder.decode(byteArrayOf(), 217))
                .append(value.thirdTab?.title)
                .append(StringDecoder.decode(byteArrayOf(), 62))
                .append(value.fourthTab?.title)
                .append('}')
                .toString()
        }
    }

    class PageFormatter : TextFormatter(StringDecrypt.decrypt(byteArrayOf(), 48)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            val pageIndex = value.pageIndex
            // The stored page index is printed first, with the configured pageIndex after it in
            // parentheses.
            val pageIndexPref = KvStore.requireRxStore().getIntAsync(PrefKeys.pageKey()).await()
            val items = value.scenes
            val sceneList = items?.let { formatItems(it) }
            return StringDecrypt.decrypt(byteArrayOf(), 143) + sceneList + StringDecrypt.decrypt(byteArrayOf(), 105) + pageIndexPref + "(" + pageIndex + ")"
        }
    }

    class RangeFormatter : TextFormatter(StringDecrypt.decrypt(byteArrayOf(), 225)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            // Reads the same statusTitle and statusSubtitle fields that StatusFormatter prints.
            val rangeEnd = value.statusTitle
            val rangeStart = value.statusSubtitle
            val rangeUnit = value.rangeUnit
            return StringDecrypt.decrypt(byteArrayOf(), 3) + rangeEnd + StringDecoder.decode(byteArrayOf(), 105) + rangeStart + StringDecrypt.decrypt(byteArrayOf(), 68) + rangeUnit
        }
    }

    class TimedFormatter : TextFormatter(StringDecrypt.decrypt(byteArrayOf(), 104)) {
        override suspend fun formatValue(config: RemoteConfig2, value: AdConfig3): CharSequence {
            // The six calls run one after another; each subscribes to observeLaunchCount again and
            // compares against the clock at its own moment.
            val awaitDelay = awaitDelay(value.delayOne, StringDecrypt.decrypt(byteArrayOf(), 11))
            val awaitDelay2 = awaitDelay(value.delayTwo, StringDecrypt.decrypt(byteArrayOf(), 115))
            val awaitDelay3 = awaitDelay(value.delayThree, StringDecoder.decode(byteArrayOf(), 198))
            val awaitDelay4 = awaitDelay(value.delayFour, StringDecoder.decode(byteArrayOf(), 156))
            val awaitDelay5 = awaitDelay(value.delayFive, StringDecoder.decode(byteArrayOf(), 167))
            val awaitDelay6 = awaitDelay(value.delaySix, StringDecrypt.decrypt(byteArrayOf(), 80))
            val resultString = awaitDelay + StringDecoder.decode(byteArrayOf(), 67) + awaitDelay2 + StringDecoder.decode(byteArrayOf(), 246) + awaitDelay3 + StringDecoder.decode(byteArrayOf(), 11) + awaitDelay4 + StringDecrypt.decrypt(byteArrayOf(), 101) + awaitDelay5 + StringDecrypt.decrypt(byteArrayOf(), 87) + awaitDelay6
            return resultString
        }

        /**
         * Maps the value from AppSdk.observeLaunchCount into a label and suspends until it
         * arrives; if the source signals an error, await throws it.
         */
        private suspend fun awaitDelay(delay: Long, prefix: String): String =
            AppSdk.observeLaunchCount().map { launchCount ->
                buildTimedLabel(delay, prefix, launchCount)
            }.await()

        // The flag switches when fewer than [delay] seconds lie between now and the observed time.
        private fun buildTimedLabel(delay: Long, prefix: String, launchCount: Long): String {
            // Default text, kept unless the check below passes.
            var result = StringDecoder.decode(byteArrayOf(), 192)
            // launchCount is compared with currentTimeMillis, so it is used as a millisecond time.
            // With delay 60 and a 30_000 ms gap, 30 < 60 switches the text; a 60_500 ms gap gives
            // 60, which is not below 60. abs makes a time in the future count the same way. A
            // delay of 0 or less never switches.
            if (delay > 0 && abs(System.currentTimeMillis() - launchCount) / 1000 < delay) {
                result = StringDecrypt.decrypt(byteArrayOf(), 242)
            }
            // Only -1 is replaced by fixed text; every other value, including 0, prints as its
            // number.
            val age = if (delay != -1L) delay.toString() else StringDecoder.decode(byteArrayOf(), 58)
            return prefix + StringDecoder.decode(byteArrayOf(), 229) + age + StringDecrypt.decrypt(byteArrayOf(), 32) + result
        }
    }
}
