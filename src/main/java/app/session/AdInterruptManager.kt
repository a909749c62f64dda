package app.session

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.Logger2
import app.device.params.RequestBuilder
import app.device.params.ResourceKey
import ad.request.model.ResultLoader
import app.plugin.route.StateHolder
import app.plugin.route.ValueCache
import app.ads.sdk.core.timer.EventTimer
import app.bundle.store.Consumer2
import app.bundle.store.Converter2
import app.bundle.store.Option
import app.stat.mmkv.logKeyed
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * 插页广告管理器主类
 * 单例模式
 */
class AdInterruptManager private constructor() {

    companion object {
        private val lazyInstance = lazy { AdInterruptManager() }

        @JvmField
        val PRIMARY_KEY: String = StringDecoder.decode(byteArrayOf(), 223)

        @JvmField
        val SECONDARY_KEY: String = StringDecoder.decode(byteArrayOf(), 243)

        @JvmField
        val SHARED_KEY: String = StringDecrypt.decrypt(byteArrayOf(), 159)

        @JvmField
        val SHARED_KEY_ALIAS: String = StringDecrypt.decrypt(byteArrayOf(), 159)

        /**
         * 获取单例实例
         * @return AdInterruptManager实例
         */
        @JvmStatic
        fun getInstance() : AdInterruptManager {
            return lazyInstance.value
        }
    }

    var autoShow : Boolean = true

    // 间隔毫秒数（默认30秒）
    var intervalMs: Long = 30_000L

    // 是否开启
    var enabled : Boolean = false

    val stateHolder = StateHolder()
    fun getStateHolderState(): ValueCache = stateHolder.getValueCache()

    var userTag : String = ""

    /**
     * 获取插屏广告ID
     * @return String 当前广告ID
     */
    var placementId = StringDecoder.decode(byteArrayOf(), 16)
        get() = field

    var scenarioName = StringDecoder.decode(byteArrayOf(), 101)
    var timeoutMillis: Long = 5000 // 默认超时时间，5秒
    var adLoaded : Boolean = false
    var placement : ResultLoader? = null
        set(value) {
            val changed = field != value
            field = value
            if (SessionState.getInstance().isLoggedIn() && changed) {
                SessionState.getInstance().setAlive(true)
            }
        }


    var stringMapper: Converter2<String, String>? = null

    private val interruptFilters = mutableListOf<Converter2<RequestBuilder, Option>>()
    fun addInterruptFilter(filter: Converter2<RequestBuilder, Option>): AdInterruptManager {
        return addInterruptFilterInternal(filter)
    }

    fun removeInterruptFilter(filter: Converter2<RequestBuilder, Option>) {
        interruptFilters.remove(filter)
    }

    fun getInterruptFilters(): List<Converter2<RequestBuilder, Option>> = interruptFilters.toList()

    fun addInterruptFilterInternal(filter: Converter2<RequestBuilder, Option>): AdInterruptManager {
        interruptFilters.add(filter)
        return this
    }

    class PredicateAdapter(
        val predicate: Converter2<RequestBuilder,Boolean>
    ) : Converter2<RequestBuilder,Option> {

        override fun apply(request: RequestBuilder): Option {
            return if (predicate.apply(request)) {
                Option.some
            } else {
                Option.none
            }
        }
    }

    /**
     * Boolean-based filter, wrapped into an Option-based one.
     */
    @Deprecated("use addAdInterruptListener2")
    fun addAdInterruptListener(filter: Converter2<RequestBuilder,Boolean>): AdInterruptManager {
        return addInterruptFilterInternal(PredicateAdapter(filter))
    }

    var listeners = mutableListOf<Consumer2<ResourceKey>>(SessionLogWriter())
        private set

    fun addListener(listener: Consumer2<ResourceKey>) : AdInterruptManager{
        listeners.add(listener)
        return this
    }

    fun removeListener(listener: Consumer2<ResourceKey>) {
        listeners.remove(listener)
    }

    fun configure(
        loaded: Boolean,
        scenarioName: String,
        placementId: String,
        timeoutMillis: Long
    ) {
        Logger2.SharedValue.logKeyed(
            StringDecrypt.decrypt(byteArrayOf(), 238),
            StringDecrypt.decrypt(byteArrayOf(), 54) + loaded
                    + StringDecoder.decode(byteArrayOf(), 101) + scenarioName
                    + StringDecoder.decode(byteArrayOf(), 149) + placementId
                    + StringDecrypt.decrypt(byteArrayOf(), 232) + timeoutMillis
        )
        this.timeoutMillis = timeoutMillis
        this.placementId = placementId
        this.scenarioName = scenarioName
        this.adLoaded = loaded
    }

    // 状态变化的观察数据
    private val stateDataMutable = MutableLiveData<EventTimer>()
    val stateData: LiveData<EventTimer>
        get() = stateDataMutable
    fun postState(value: EventTimer){
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            stateDataMutable.value = value  // 主线程
        } else {
            stateDataMutable.postValue(value) // 子线程
        }
    }

    // 始终返回空字符串
    fun getExtra(key: String): String {
        return ""
    }

}
