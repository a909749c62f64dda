package app.feature.gate.ui

import android.content.Context
import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.android.util.FileUtil
import app.android.util.PackageUtils2
import app.base.AppHolder
import app.cache3.CacheController
import app.telvezo.AppSdk
import app.telvezo.EventTracker
import app.common.notice.FragmentHelper
import app.download.model.AdUnit
import app.download.model2.AdCallbackHost
import app.download.model2.DownloadTask
import app.download.model2.PageGroup
import app.download.model2.PageLayout
import app.download.model2.ParcelRecord
import app.event.bridge.EventReporter
import app.list.fragment.ListFragment2
import app.permission.ui.PermissionHelper
import app.storage.ui.usage.LottieFragment
import app.storage.ui.usage.ResultFragment
import app.storage.ui.usage.TextFragment
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import app.text.util.SpanTextHelper
import app.ui.registry.CodeRegistry
import com.b.x.StringDecoder
import kotlin.random.Random

abstract class FeatureGate {

    fun applyTag(prefix: String? = null) {
        if (prefix.isNullOrEmpty()) {
            EventReporter.instance.reportText13(settings.title)
        } else {
            EventTracker.sendRaw(prefix)
        }

        settings.createdAt = System.currentTimeMillis()

        CacheController.instance.refresh(false)
    }

    var lastShownTime: Long = 0L

    abstract fun createSettings(): DownloadTask

    open fun getExtraPermissions(): List<String>? {
        return null
    }
    open fun needsGate():Boolean{
        return false
    }


    open fun loadCodes(): List<Int>? {

        return CodeRegistry.get()
            .codesFor(this)
    }


    val settings: DownloadTask by lazy { createSettings() }


    private val handler: AdHandler = AdLoader()

    var flagEnabled: Boolean = false
    open var targetCode: Int = 0

    var sourceTag: String = StringDecrypt.decrypt2(byteArrayOf(), 125)

    var state: GateState = GateState.INITIAL

    open var resultCallback: ((Boolean) -> Unit)? = null

    open fun isEnabledByDefault(): Boolean {
        return false
    }

    open fun onAfterShow(action: (() -> Unit)? = null) {
    }

    // 距上次展示是否不足 3 分钟
    fun isRecent(): Boolean {
            val elapsed = System.currentTimeMillis() - lastShownTime
            return elapsed < 180000L
    }

    open var codes: List<Int> = mutableListOf()

    open fun refreshCodes(): List<Int> {
        codes = loadCodes()!!
        return codes
    }

    open fun buildCodeList(): List<Int> {

        val mode = settings.taskId
        return when (RequestHelper.instance.currentMode) {
            RequestHelper.Mode.BASIC -> mutableListOf(17, 20,  18, 28,29,mode,)

            RequestHelper.Mode.STANDARD, RequestHelper.Mode.FULL -> mutableListOf(17,
                27, 28, 29,32,
                30, 31,34,
                37 , 38 , 36,mode,
            )
        }


    }

    open fun showFragment(
        activity: FragmentActivity,
        containerView: ViewGroup,
        mode: AdCallbackHost
    ) {
        val frag = when (mode) {
            AdCallbackHost.LOTTIE -> LottieFragment()
            AdCallbackHost.RESULT -> ResultFragment()
            AdCallbackHost.TEXT -> TextFragment()
            else -> null
        }

        if (frag != null) {
            FragmentHelper.instance.replaceFragment(
                activity.supportFragmentManager,
                frag,
                containerView.id
            )
        }
    }



    private fun resolveFragment(mode: AdCallbackHost): Fragment? {
        if (AppSdk.instance.isReady()) {
            return null
        }

      return  createDefaultFragment()
    }

    private fun createDefaultFragment(): Fragment {
        var v = loadCodes()
        if(!v.isNullOrEmpty()){
            targetCode = 201
        } else {
            targetCode = 202
        }

        return ListFragment2()
    }

    open fun showOnce(
        activity: FragmentActivity,
        containerView: ViewGroup,
        callback: AdUnit<Boolean>
    ) {
        handler.load(activity, containerView, callback)
    }

    /**
     * 需要授权时先请求授权，授权通过后初始化；否则直接初始化
     */
    open fun checkAndShow(
        hasPermission: Context,
        callback: ((Boolean) -> Unit)? = null
    ):Boolean {

        var showSelf = false
        if(needsGate()){
            requestGrant(hasPermission) { isGranted ->
                if (isGranted) {
                    showSelf = true
                    initialize(hasPermission)
                }
                callback?.invoke(isGranted)

            }

        }else{
            showSelf = true
            initialize(hasPermission)
            callback?.invoke(true)
        }
        return showSelf
    }


    fun requestGrant(
        context: Context,
        callback: (Boolean) -> Unit
    ) {

        if (context is FragmentActivity) {
            PermissionHelper.requestWithTitle(
                context, settings.title,
            ) { granted ->
                callback(granted)
            }
        } else {
            callback(false)
        }
    }


    fun initialize(context: Context) {

        val model = ParcelRecord(settings!!.taskId, refreshCodes(), StringDecrypt.decrypt2(byteArrayOf(), 175), StringDecoder.decodeBytes(byteArrayOf(), 66), StringDecrypt.decrypt2(byteArrayOf(), 82))

        handler.initialize(context, model)
        applyTag()

    }


    fun initWithTag(context: Context, tag: String): Boolean {
        sourceTag = tag
        return initSilently(context)
    }

    open fun initSilently(context: Context): Boolean {

        var initSilently = true
        checkAndShow(context) { success ->
            initSilently = success
        }
        return initSilently
    }


    open fun getLabelById(identifier: Int): String {
        val registry = RequestHelper.instance

        // 遍历门控表，返回第一个匹配
        return registry.gateMap().entries
            .firstOrNull { identifier == it.key }
            ?.value
            ?.settings
            ?.title
            ?: ""
    }


    open fun findById(identifier: Int): FeatureGate? {
        val registry = RequestHelper.instance
        // 遍历门控表，返回第一个匹配
        return registry.gateMap().entries
            .firstOrNull { identifier == it.key }?.value
    }


    open fun showGate(
        activity: FragmentActivity,
        containerView: ViewGroup,
        mode: AdCallbackHost
    ) {
        val frag = resolveFragment(mode)

        if (frag != null) {
            FragmentHelper.instance.replaceFragment(
                activity.supportFragmentManager,
                frag,
                containerView.id
            )

        }
    }


    open fun showWithCallback(
        activity: FragmentActivity,
        containerView: ViewGroup,
        callback: AdUnit<Boolean>
    ) {
        handler.show(activity, containerView, callback)


    }

    open fun showQuietly(
        activity: FragmentActivity,
        containerView: ViewGroup,
        callback: AdUnit<Boolean>
    ) {
        handler.hide(activity, containerView, callback)
    }


    open fun getIconRes(): Int {

        return   R.drawable.jy1;
    }

    open fun onReady() {
    }

   open fun primaryView(): PageLayout? = handler.primaryView
    open fun secondaryView(): PageLayout? = handler.secondaryView
    open fun tertiaryView(): PageLayout? = handler.tertiaryView
    open fun getOptionalConfig(): PageGroup? = null
    open fun getPackageLabel(): String  {
        return StringDecoder.decodeBytes(byteArrayOf(), 33)
    }

    open  fun hasPackage(policy: Int): Boolean {
        var has = false

        val packages = PackageUtils2.getInstalledApps(
            AppHolder.instance.application
        )
        when (policy) {
            2 ->  {
                for (i in packages) {
                    if (i.packageName == StringDecoder.decodeBytes(byteArrayOf(), 205)) {
                        has = true
                    }
                }


            }
            4 ->  {
                for (i in packages) {
                    if (i.packageName == StringDecoder.decodeBytes(byteArrayOf(), 120)) {
                        has = true
                    }
                }
            }
        }
        return has
    }

    open fun isEnabledByDefaultFlag(): Boolean {
        return false
    }

    open var active = false



    open  fun buildSummaryText(sizeBytes: Long, appCount: Long): CharSequence {
        // 格式化大小 显示 10 MB以下的如果 loacl比10M小 ，就用一个 10 - 15 一个随机小数代表
        val s = if (sizeBytes <= 10 * 1024L * 1024L) {
            val i1 = (10..15)
                .random(Random.Default)

            val j = (0..9 ).random(Random.Default)

            "$i1.$j" + StringDecrypt.decrypt2(byteArrayOf(), 191)

            } else {
            FileUtil.formatSize(sizeBytes) + FileUtil.getSizeUnit(sizeBytes)
        }

        // 用模板生成第一个候选
        val c1 = ResourceProvider.getString6(R.string.atd).format(s)
        val sp1 = SpanTextHelper.sizeAndStyleWordsPlain(c1, arrayOf(s), 22)

        val normalizedCount = appCount.takeIf { it > 10 } ?: (10..15).random(Random.Default)
        val countStr = normalizedCount.toString()

        val c2 = ResourceProvider.getString6(R.string.t2l).format(countStr)
        val sp2 = SpanTextHelper.sizeAndStyleWordsPlain(c2, arrayOf(countStr), 22)

        val candidates = mutableListOf<CharSequence>()


        if (candidates.isEmpty()) {
            candidates += sp1
            candidates += sp2
        }

        // 随机选取一个并返回
        return candidates.shuffled().first()
    }

}
