package app.diagnostics.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.PopupConfig
import app.telvezo.AppSdk
import app.config.strings2.StringConstants
import app.timesync.LeaseManager
import app.data.lists.ListSource
import app.diagnostics.adapter.AdapterFactory
import app.diagnostics.ads.AdSdkHelper
import app.diagnostics.ads.model.AdSettings
import app.diagnostics.ads.model.AdUnit
import app.diagnostics.info.BaseItemFragment.AdLoader
import app.diagnostics.info.BaseItemFragment.ListItem
import app.diagnostics.token.TokenStore
import app.route.state.UserSession
import app.di.databinding.listed.Log2
import app.router.fragment.findFragmentActivity
import app.prefs.loader.ServiceFacade
import app.services.status.StatusProvider
import app.storage.ConfigDb
import app.storage.keys.PrefKeys
import app.text.decrypt.StringDecrypt
import app.ui.databinding2.AdContext
import com.b.x.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class SystemInfoFragment : BaseItemFragment() {

    private lateinit var binding: AdContext
    private val viewModel: SystemInfoViewModel by lazy {
        ViewModelProvider(this).get(SystemInfoViewModel::class.java)
    }

    override suspend fun buildItems(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>(16)
        addItem(items, LocaleItem())
        addItem(items, PeriodicRefresher())
        addItem(items, HostItem())
        addItem(items, AppVersionItem())
        addItem(items, DeviceItem())
        addItem(items, ProfileItem())
        addItem(items, TimeZoneItem())
        addItem(items, ResolutionItem())
        addItem(items, RegionItem())
        addItem(items, ListCountItem())
        addItem(items, SubscriptionInfoItem())
        addItem(items, EntryCountItem())
        addItem(items, UserInfoItem())
        addItem(items, StatusItem())
        addItem(items, AdapterFactoryItem())
        addItem(items, BuildItem())
        addItem(items, ConnectionItem())
        addItem(items, AccountItem())
        addItem(items, NetworkLatencyItem())
        addItem(items, RuntimeItem())
        addItem(items, TokenItem())
        return items
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdContext.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        getScope().launch {
            viewModel.load()
            viewModel.stateLiveData().observe(this@SystemInfoFragment, Observer<Boolean> {
                viewModel.refresh()
            })
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    // Views already looked up by id
    val viewCache = mutableMapOf<Int, View>()

    override fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = this.view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }


    class LocaleItem : AdLoader(StringDecoder.decode(byteArrayOf(), 153)) {

        override suspend fun describe(): CharSequence {
            Log2.d(StringDecoder.decode(byteArrayOf(), 57),
                StringDecrypt.decode(byteArrayOf(), 197) + StringConstants.default05)
            val value = StringConstants.default05
            return value
        }
    }

    class PeriodicRefresher : AdLoader(StringDecrypt.decode(byteArrayOf(), 179)) {

        override suspend fun describe(): CharSequence {
            return AppSdk.instance.getLocale().toString()
        }
    }

    class HostItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 231)) {

        override suspend fun describe(): CharSequence {
            val platform = AppSdk.instance.platform
            return StringDecrypt.decode(byteArrayOf(), 183) + platform.id.value +
                StringDecoder.decode(byteArrayOf(), 73) + platform.appId
        }
    }

    class ProfileItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 140)) {
        override suspend fun describe(): CharSequence {
           return StringDecrypt.decode(byteArrayOf(), 87) + AppSdk.instance.androidId
        }
    }

    class RegionItem : AdLoader(StringDecoder.decode(byteArrayOf(), 175)) {
        override suspend fun describe(): CharSequence {
            return AppSdk.instance.region
        }
    }

    class AppVersionItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 227)) {

        override suspend fun describe(): CharSequence {
            return try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName + StringDecrypt.decode(byteArrayOf(), 125) + packageInfo.versionCode + ")"
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), 161)
            }
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
            if (context == null) return
            val activity = findFragmentActivity(context) ?: return
            AppVersionDialog.newInstance()
                .observe(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 90))
                .subscribeBy {}
        }
    }


    class DeviceItem : AdLoader(StringDecoder.decode(byteArrayOf(), 226)) {
        override suspend fun describe(): CharSequence {
            return (
                AppSdk.instance.deviceName
            )
        }
    }

    class TimeZoneItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 188)) {
        override suspend fun describe(): CharSequence {
            return (
                AppSdk.instance.timeZone
            )
        }
    }

    class BuildItem : AdLoader(StringDecoder.decode(byteArrayOf(), 232)) {

        override suspend fun describe(): CharSequence {
            return StringDecrypt.decode(byteArrayOf(), 200) + LeaseManager.instance().getLease() + "]"
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
        }

    }

    class EntryCountItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 170)) {
        override suspend fun describe(): CharSequence {
            val entries = AdSdkHelper.instance.getAdManager()?.getEntries()
            if (entries == null || entries.isEmpty()) return StringDecrypt.decode(byteArrayOf(), 149)
            val count = entries.size
            return StringDecrypt.decode(byteArrayOf(), 35) + count + "]"
        }
    }

    class ConnectionItem : AdLoader(StringDecoder.decode(byteArrayOf(), 188)) {
        override suspend fun describe(): CharSequence {
            val last = try {
                val latest = AppSdk.instance.getIoScheduler().blockingGet()
                val pattern = StringDecrypt.decode(byteArrayOf(), 177)
                val simpleDateFormat = SimpleDateFormat(pattern)
                val date = Date(latest)
                simpleDateFormat.format(date)
            } catch (e: Exception) {
                ""
            }
            return ConnectionTracker.instance.getState().toString() +
                StringDecoder.decode(byteArrayOf(), 200) + last + ")"
        }
    }

    class AdapterFactoryItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 109)) {

        override suspend fun describe(): CharSequence {
            return (StringDecoder.decode(byteArrayOf(), 115)
                + AdapterFactory.instance.getAppVersion()
                    + "]")
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
        }

    }

    class RuntimeItem : AdLoader(StringDecoder.decode(byteArrayOf(), 104)) {

        override suspend fun describe(): CharSequence {
            return PopupConfig.instance.getVersion()
        }
    }

    class ResolutionItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 166)) {

        override suspend fun describe(): CharSequence {
            val sdk = AppSdk.instance
            var deviceModel = sdk.getDeviceModel()
            deviceModel += StringDecoder.decode(byteArrayOf(), 181) + sdk.getVersionCode() + ")"
            return deviceModel
        }
    }

    class ListCountItem : AdLoader(StringDecoder.decode(byteArrayOf(), 92)) {

        override suspend fun describe(): CharSequence {
            val lists = ListSource.getInstance().getCurrent()
            return if (lists == null) StringDecrypt.decode(byteArrayOf(), 21)
            else if (lists.getItems().isEmpty()) StringDecoder.decode(byteArrayOf(), 92)
            else StringDecoder.decode(byteArrayOf(), 208) + lists.getItems().size + "]"
        }
    }

    class SubscriptionInfoItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 25)) {
        override suspend fun describe(): CharSequence {
            val config = AdSdkHelper.instance.getAdManager()
            val subscription = config?.getSubscription()
            val primaryItems = subscription?.getPrimaryItems()?.joinToString { it.toString() }

            val secondary = config?.getSubscription()
            val secondaryText = if (secondary != null) {
                val secondaryItems = secondary.getSecondaryItems()?.joinToString { it.toString() }
                val secondaryCount = ConfigDb.instance.getDatabase()
                    .getInt(PrefKeys.instance.secondaryCountKey()).blockingGet()
                val secondaryLimit = secondary.getSecondaryLimit()
                StringDecoder.decode(byteArrayOf(), 86) + secondary.getSecondaryName() +
                    StringDecoder.decode(byteArrayOf(), 166) + secondaryItems +
                    StringDecrypt.decode(byteArrayOf(), 88) + secondaryCount + "(" + secondaryLimit +
                    StringDecrypt.decode(byteArrayOf(), 116)
            } else {
                null
            }

            val settings = config?.getSettings()
            val settingsText = if (settings != null) {
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 198))
                    .append(settings.getFirst()?.value)
                    .append(StringDecrypt.decode(byteArrayOf(), 159))
                    .append(settings.getSecond()?.value)
                    .append(StringDecrypt.decode(byteArrayOf(), 162))
                    .append(settings.getThird()?.value)
                    .append(StringDecoder.decode(byteArrayOf(), 190))
                    .append(settings.getFourth()?.value)
                    .toString()
            } else {
                null
            }

            val profile = config?.getProfile()
            val profileText = if (profile != null) {
                StringDecoder.decode(byteArrayOf(), 74) + profile.getLabel()
            } else {
                null
            }

            val unitCount = config?.getList()?.getList()?.size ?: 0
            val unitCountText = StringDecrypt.decode(byteArrayOf(), 252) + unitCount

            val firstInterval = formatDuration(subscription?.getFirstInterval() ?: -1L,
                StringDecoder.decode(byteArrayOf(), 134))
            val secondInterval = formatDuration(subscription?.getSecondInterval() ?: -1L,
                StringDecrypt.decode(byteArrayOf(), 1))
            val thirdInterval = formatDuration(subscription?.getThirdInterval() ?: -1L,
                StringDecrypt.decode(byteArrayOf(), 43))

            // Stored counters are shown next to their configured limits
            val primaryLimit = config?.getSubscription()?.getPrimaryLimit() ?: 50
            val primaryCount = ConfigDb.instance.getDatabase()
                .getInt(PrefKeys.instance.primaryCountKey()).blockingGet()
            val primaryText = StringDecoder.decode(byteArrayOf(), 118) + primaryCount + "(" + primaryLimit + ")"

            val extraLimit = config?.getSubscription()?.getExtraLimit() ?: 50
            val extraCount = ConfigDb.instance.getDatabase()
                .getInt(PrefKeys.instance.extraCountKey()).blockingGet()
            val extraName = config?.getSubscription()?.getExtraName()
            val extraMode = config?.getSubscription()?.getExtraMode()
            val extraSource = config?.getSubscription()?.getExtraSource()
            val extraTarget = config?.getSubscription()?.getExtraTarget()
            val extraItems = config?.getSubscription()?.getExtraItems()?.joinToString { it.toString() }
            val extraText = StringDecrypt.decode(byteArrayOf(), 198) + extraName +
                StringDecoder.decode(byteArrayOf(), 64) + extraItems +
                StringDecrypt.decode(byteArrayOf(), 48) + extraCount + "(" + extraLimit +
                StringDecoder.decode(byteArrayOf(), 174) + extraMode +
                StringDecrypt.decode(byteArrayOf(), 207) + extraTarget +
                StringDecoder.decode(byteArrayOf(), 0) + extraSource

            return if (config == null) StringDecoder.decode(byteArrayOf(), 160)
            else if (!config.isReady()) StringDecoder.decode(byteArrayOf(), 19)
            else StringDecrypt.decode(byteArrayOf(), 35) + firstInterval +
                StringDecoder.decode(byteArrayOf(), 117) + secondInterval +
                StringDecoder.decode(byteArrayOf(), 91) + thirdInterval +
                StringDecoder.decode(byteArrayOf(), 125) + primaryItems +
                StringDecoder.decode(byteArrayOf(), 26) + secondaryText +
                StringDecoder.decode(byteArrayOf(), 89) + unitCountText +
                StringDecrypt.decode(byteArrayOf(), 254) + settingsText +
                StringDecrypt.decode(byteArrayOf(), 73) + profileText +
                StringDecoder.decode(byteArrayOf(), 4) + primaryText +
                StringDecrypt.decode(byteArrayOf(), 51) + extraText +
                StringDecoder.decode(byteArrayOf(), 230)
        }

        override fun onClick(context: Context?, position: Int) {
            context?.let {
                val activity = findFragmentActivity(it)
                activity?.let {
                    val dialog = SubscriptionInfoDialog.create()
                    dialog.observe(activity.supportFragmentManager, StringDecrypt.decode(byteArrayOf(), 179))
                        .subscribeBy { }
                }
            }
        }

        // Describes a duration setting and whether the stored timestamp is still within it
        private fun formatDuration(time: Long, region: String): String {
            val stored = AppSdk.instance.getIoScheduler()
            val blockingGet = stored.map { entry ->
                var state = StringDecrypt.decode(byteArrayOf(), 1)
                if (time > 0L) {
                    val now = System.currentTimeMillis()
                    if (Math.abs(now - entry) / 1000L < time) {
                        state = StringDecrypt.decode(byteArrayOf(), 88)
                    }
                }
                val timeText = if (time != -1L) time.toString() else StringDecrypt.decode(byteArrayOf(), 165)
                region + StringDecoder.decode(byteArrayOf(), 110) + timeText +
                    StringDecoder.decode(byteArrayOf(), 163) + state
            }.blockingGet()
            return blockingGet
        }
    }

    class TokenItem : AdLoader(StringDecoder.decode(byteArrayOf(), 7)) {
        override suspend fun describe(): CharSequence {
            val token = TokenStore.instance.loadToken()
            return "[" + token?.getValue() + "]"
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
            if (context == null) return
            val activity = findFragmentActivity(context) ?: return
            TokenDialog.newInstance()
                .observe(activity.supportFragmentManager, StringDecrypt.decode(byteArrayOf(), 189))
                .subscribeBy {}
        }
    }

    class NetworkLatencyItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 123)) {

        private val label = StringDecrypt.decode(byteArrayOf(), 215)

        override suspend fun describe(): CharSequence {
            val adManager = AdSdkHelper.instance.getAdManager()
            val metrics = adManager?.getList()
            if (metrics == null) return StringDecrypt.decode(byteArrayOf(), 190)
            if (!metrics.isEmpty()) return StringDecoder.decode(byteArrayOf(), 211)
            val result = metrics.getList()?.map { unit ->
                val network = unit.name
                val type = unit.type
                val typeText = if (type == StringDecrypt.decode(byteArrayOf(), 182)) {
                    StringDecoder.decode(byteArrayOf(), 82)
                } else if (type == StringDecrypt.decode(byteArrayOf(), 27)) {
                    StringDecrypt.decode(byteArrayOf(), 11)
                } else {
                    unit.type
                }
                val value = measureLatency(unit).blockingGet()
                "$network:$typeText:${
                    if (value > 1000L) StringDecrypt.decode(byteArrayOf(), 134)
                    else StringDecrypt.decode(byteArrayOf(), 251)
                }"
            }?.joinToString { it }
            return "[$result]"
        }

        private fun measureLatency(unit: AdUnit): Single<Long> {
            val db = ConfigDb.instance.getDatabase()
            val key = ConfigDb.buildKey(label, unit.name)
            return db.getIoScheduler(key, 0L)
        }
    }

    class AccountItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 126)) {

        override suspend fun describe(): CharSequence {
            return buildString {
                val source = if (PopupConfig.instance.isEnabled()) StringDecrypt.decode(byteArrayOf(), 110)
                else StringDecoder.decode(byteArrayOf(), 103)
                append(source)
                val currency = AdSdkHelper.instance?.getAdManager()?.currency?.value
                val settings = AdSettings()
                append(StringDecrypt.decode(byteArrayOf(), 149) + currency +
                    StringDecoder.decode(byteArrayOf(), 89) + settings +
                    StringDecoder.decode(byteArrayOf(), 248))
            }
        }
    }

    class UserInfoItem : AdLoader(StringDecrypt.decode(byteArrayOf(), 86)) {

        override suspend fun describe(): CharSequence {
            val user = UserSession.instance().user
            val name = user?.name ?: StringDecrypt.decode(byteArrayOf(), 77)
            val stateText = StringBuilder()
            val sdk = AppSdk.instance
            val readyText = if (sdk.isReady()) StringDecrypt.decode(byteArrayOf(50, 65, 61, 61, 10), 37)
            else StringDecrypt.decode(byteArrayOf(115, 81, 61, 61, 10), 202)
            stateText.append(readyText)
            stateText.append('[').append(if (sdk.isReadyFlag()) 1 else 0)
                .append(StringDecoder.decode(byteArrayOf(), 153))
            stateText.append(name).append(']')
            return stateText.toString()
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
            if (context == null) return
            val activity = findFragmentActivity(context) ?: return
            UserInfoDialog.newInstance()
                .observe(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 24))
                .subscribeBy {}
        }
    }

    class StatusItem : AdLoader(StringDecoder.decode(byteArrayOf(), 205)) {
        override suspend fun describe(): CharSequence {
            val statusProvider = ServiceFacade.instance
                .getStatus(StringDecrypt.decode(byteArrayOf(), 25)) as StatusProvider?
            val status = statusProvider?.current
            val contextText = if (status == null) StringDecrypt.decode(byteArrayOf(), 249)
            else when (status.code) {
                -1 -> StringDecrypt.decode(byteArrayOf(), 14)
                0 -> StringDecoder.decode(byteArrayOf(), 153)
                1 -> StringDecoder.decode(byteArrayOf(), 221)
                2 -> StringDecrypt.decode(byteArrayOf(), 238)
                3 -> StringDecrypt.decode(byteArrayOf(), 104)
                4 -> StringDecoder.decode(byteArrayOf(), 133)
                5 -> StringDecrypt.decode(byteArrayOf(), 32)
                6 -> StringDecrypt.decode(byteArrayOf(), 114)
                7 -> StringDecoder.decode(byteArrayOf(), 121)
                8 -> StringDecoder.decode(byteArrayOf(), 210)
                else -> StringDecrypt.decode(byteArrayOf(), 120) + status.code + ")"
            }
            return contextText
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
        }
    }
}
