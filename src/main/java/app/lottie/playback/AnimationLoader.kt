/*
 * A view model that connects a FeatureGate, looked up from a ParcelRecord, to Lottie playback and
 * page loading. applySettings must run first: it stores the record, resolves `loader` from
 * FeatureGateRegistry by the record's page number and, when the gate has a config, publishes it to
 * compositionLiveData. Load methods pass a name or tag from the record to PageLoader and reduce
 * its LoadEvent stream to one boolean callback. Play methods set frame ranges on a
 * LottieAnimationView from the gate's primary layout. processGroup steps through a PageGroup's
 * items, republishing the group so observers can show progress, while pageMode records loading
 * state.
 */
package app.lottie.playback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config.CipherKeys
import app.download.model.ResultCallback as AdUnit
import app.download.model.ResultCallback2
import app.download.model.events.LoadEventDispatcher
import app.download.model2.DownloadTask
import app.download.model2.NamedCondition
import app.download.model2.PageBase
import app.download.model2.PageGroup
import app.download.model2.PageLayout
import app.download.model2.ParcelRecord
import app.download.model2.Size2
import app.download.model2.store.ConditionStore
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseViewModel
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.FeatureGateRegistry
import app.fragment.ui.LogHelper
import app.pageload.LoadResult
import app.pageload.state.LoadEvent
import app.pageload.state.PageEntry
import app.pageloader.PageLauncher
import app.pageloader.PageLoader
import app.text.decrypt.StringDecrypt
import app.text.util.launch
import com.airbnb.lottie.LottieAnimationView
import com.strings.runtime.StringDecoder
import kotlinx.coroutines.delay

class AnimationLoader : BaseViewModel() {

    /**
     * Assigned only in applySettings when the registry returns a gate; every method reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var loader: FeatureGate
    /**
     * Set through setSettings or applySettings; getSettingsModel and requireSettings both throw if
     * it is read first.
     */
    private lateinit var settings: ParcelRecord
    /**
     * Replaced by setUrl, sent with START events in handleLoadResult, and returned by
     * totalSizeValue.
     */
    private var url: String = StringDecoder.decodeBytes(byteArrayOf(), 101)

    private val compositionLiveData: MutableLiveData<PageGroup> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as the same object as loadingLiveData, so values set on it land in that instance
     * until setCompletedLiveData swaps in another.
     */
    private var completedLiveData: MutableLiveData<Boolean> = loadingLiveData
    /**
     * DEFAULT at first; loadCompositions sets LOADING, loadFromContext sets IDLE, and
     * handleAnimationResult sets READY on CACHED or FAILED.
     */
    private var pageMode: PageBase = PageBase.DEFAULT

    /**
     * Every event is dispatched and logged, but l is called only on CACHED or FAILED, both with
     * true, so l signals that loading finished rather than whether it succeeded; START only
     * reports, and other events are ignored.
     */
    private fun handleLoadResult(s: String, l: AdUnit<Boolean>, event: LoadEvent?) {
        LoadEventDispatcher.dispatch(event)
        LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 110), "${CipherKeys.logPrefix()}${StringDecrypt.decrypt2(byteArrayOf(), 229)}${s}${StringDecoder.decodeBytes(byteArrayOf(), 69)}${event}")
        when (event) {
            LoadEvent.START -> {
                // Reports this model's url together with the url from the gate's settings.
                EventReporter.reportPair10(url, loader.settings.url)
            }
            LoadEvent.CACHED -> {
                EventReporter.reportText18(loader.settings.url)
                l.accept(true)
            }
            LoadEvent.FAILED -> {
                l.accept(true)
            }
            else -> {}
        }
    }

    /**
     * Unlike handleLoadResult, l may be null, and pageMode becomes READY before the callback, so
     * getAnimationState already returns READY when l runs.
     */
    private fun handleAnimationResult(l: AdUnit<Boolean>?, event: LoadEvent?) {
        when (event) {
            LoadEvent.START -> {
                EventReporter.triggerEvent23()
            }
            LoadEvent.CACHED -> {
                pageMode = PageBase.READY
                EventReporter.triggerEvent21()
                l?.accept(true)
            }
            LoadEvent.FAILED -> {
                pageMode = PageBase.READY
                l?.accept(true)
            }
            else -> {}
        }
    }

    /**
     * Opens the page named by the record's path, and does nothing when the path is null.
     */
    private fun logUrl() {
        val s = requireSettings().path
        if (s != null) {
            PageLoader.openPage(s)
        }
    }

    /**
     * The name or tag s is passed into every handleLoadResult call, so each log line shows which
     * value the event belongs to.
     */
    private fun loadFromUrl(context: Context, s: String, l: AdUnit<Boolean>) {
        LogHelper.log(StringDecrypt.decrypt2(byteArrayOf(), 95), "${CipherKeys.logPrefix()}${StringDecrypt.decrypt2(byteArrayOf(), 12)}${s}")
        PageLoader.loadPage(context, s, false) { event -> handleLoadResult(s, l, event) }
    }

    fun getSettingsModel(): ParcelRecord = settings

    /**
     * A null or empty name completes at once with true, so callers proceed as if the load had
     * finished.
     */
    fun loadAnimation(context: Context, l: AdUnit<Boolean>) {
        val s = getSettingsModel().name
        if (s.isNullOrEmpty()) {
            LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 76), StringDecoder.decodeBytes(byteArrayOf(), 124))
            l.accept(true)
            return
        }
        loadFromUrl(context, s, l)
    }

    fun setUrl(value: String) {
        url = value
    }

    /**
     * The gate's onComplete hook, when present, runs synchronously before playback starts, not
     * when the animation ends.
     */
    fun playAnimation(view: LottieAnimationView, l: AdUnit<Boolean>) {
        val composition = getLayout()
        val layer = loader.settings.onComplete
        layer?.invoke()
        playWithListener(view, composition, composition?.rightNode, l)
    }

    /**
     * Opens the record's tag through PageLauncher; a null or empty tag does nothing.
     */
    fun logAnimationUrl() {
        val s = getSettingsModel().tag
        if (s.isNullOrEmpty()) return
        PageLauncher.openPage(s)
    }

    /**
     * Read from the gate on each access, so it follows the gate's current config and throws if
     * loader is unset.
     */
    val composition: PageGroup? get() {
        return requireLoader().getOptionalConfig()
    }

    fun setSettings(value: ParcelRecord) {
        settings = value
    }

    fun setAnimationState(value: PageBase) {
        pageMode = value
    }

    /**
     * The filter receives processGroup's progress calls for the current composition.
     */
    fun setFrameFilter(filter: ResultCallback2<Int, Int, Boolean>) {
        processGroup(composition, filter)
    }

    fun getCompletedLiveData(): MutableLiveData<Boolean> = completedLiveData

    fun getCompositionLiveData(): MutableLiveData<PageGroup> = compositionLiveData

    fun getFrameIds(): List<Int>? {
        return requireSettings().pageIds
    }

    /**
     * Null id or range completes with true; otherwise the range's width and height become the min
     * and max frame, so Size2(10, 40) loops frames 10 to 40. Repeat count -1 loops without end and
     * mode 1 restarts each pass, so l is not called on this path.
     */
    fun playAnimationFrames(view: LottieAnimationView, id: Int?, layer: Size2?, l: AdUnit<Boolean>) {
        if (id == null) {
            l.accept(true)
            LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 220), StringDecrypt.decrypt2(byteArrayOf(), 61))
            return
        }
        if (layer == null) {
            l.accept(true)
            LogHelper.log(StringDecrypt.decrypt2(byteArrayOf(), 224), StringDecoder.decodeBytes(byteArrayOf(), 189))
            return
        }

        view.setAnimation(id)
        view.setMinAndMaxFrame(layer.width, layer.height)
        view.setSpeed(1f)
        view.setRepeatCount(-1)
        view.setRepeatMode(1)
        view.playAnimation()
    }

    /**
     * Passes the left node as the range argument; playWithListener reads its frame range from the
     * composition itself.
     */
    fun playOnce(view: LottieAnimationView, l: AdUnit<Boolean>) {
        val composition = getLayout()
        playWithListener(view, composition, composition?.leftNode, l)
    }

    val totalSizeValue: String get() = url

    fun setCompletedLiveData(data: MutableLiveData<Boolean>) {
        completedLiveData = data
    }

    /**
     * Can open two pages: the record's path through logUrl, then its name when that is not empty.
     */
    fun logAnimationLoad() {
        logUrl()
        val u = getSettingsModel().name
        if (u.isNullOrEmpty()) return
        PageLoader.openPage(u)
    }

    fun getAnimationState(): PageBase = pageMode

    // The frame range always comes from the composition's left node
    fun playWithListener(view: LottieAnimationView, composition: PageLayout?, layer: Size2?, l: AdUnit<Boolean>) {
        // level is what setAnimation receives; without it l completes with true and nothing plays.
        val i = composition?.level
        if (i == null) {
            l.accept(true)
            LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 141), StringDecrypt.decrypt2(byteArrayOf(), 167))
            return
        }
        view.setAnimation(i)
        val s = composition.leftNode
        if (s == null) {
            l.accept(true)
            LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 39), StringDecoder.decodeBytes(byteArrayOf(), 251))
            return
        }
        view.setAnimation(i)
        view.setMinAndMaxFrame(s.width, s.height)
        view.setSpeed(1f)
        // Repeat count 0 plays the range once. Both handlers clear every listener on the view,
        // including ones added elsewhere, so this l cannot fire again on a later play.
        view.setRepeatCount(0)
        view.setRepeatMode(1)
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(anim: Animator) {
                super.onAnimationCancel(anim)
                view.removeAllAnimatorListeners()
                l.accept(true)
            }
            override fun onAnimationEnd(anim: Animator) {
                super.onAnimationEnd(anim)
                view.removeAllAnimatorListeners()
                l.accept(true)
            }
        })
        view.playAnimation()
    }

    /**
     * Throws if applySettings never resolved a gate.
     */
    fun getLayout(): PageLayout? {
        return loader.primaryView()
    }

    /**
     * The record is stored even when no gate matches its page number; loader then keeps its
     * earlier value or stays unset. A null model or missing gate sets swipeRefreshState to true.
     */
    fun applySettings(model: ParcelRecord?) {
        val applied: Boolean
        if (model == null) {
            LogHelper.log(StringDecrypt.decrypt2(byteArrayOf(), 220), StringDecrypt.decrypt2(byteArrayOf(), 221))
            applied = false
        } else {
            setSettings(model)
            val gate = FeatureGateRegistry.getInstance().getLabelById(model.pageNumber)
            if (gate != null) {
                loader = gate
                val cacheEntry = gate.getOptionalConfig()
                if (cacheEntry != null) {
                    compositionLiveData.setValue(cacheEntry)
                }
                applied = true
            } else {
                LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 74), StringDecoder.decodeBytes(byteArrayOf(), 227) + model.pageNumber + "]")
                applied = false
            }
        }
        if (!applied) {
            swipeRefreshState.setValue(true)
        }
    }

    /**
     * Nothing here moves pageMode out of LOADING; only loadFromContext's events set READY.
     */
    fun loadCompositions(l: AdUnit<LoadResult<PageEntry>>? = null) {
        pageMode = PageBase.LOADING
        val s = StringDecoder.decodeBytes(byteArrayOf(), 151)
        PageLoader.fetchPages(s, l)
    }

    /**
     * Runs in a coroutine. A null or empty group waits 2000 ms, then reports (0, 0, true).
     * Otherwise each item goes from state 2 to state 3, the same mutated group is republished
     * after each change, and the callback gets (total, index, true). Example: three items whose
     * checks take 500 ms in total delay 2500 ms more before the last reaches state 3, with
     * callbacks (3,0), (3,1), (3,2). LiveData.setValue must run on the main thread, which this
     * coroutine's dispatcher has to satisfy.
     */
    fun processGroup(g: PageGroup?, callback: ResultCallback2<Int, Int, Boolean>) {
        launch {
            val models = g?.items
            if (models == null || models.isEmpty()) {
                delay(2000)
                callback.invoke(0, 0, true)
                return@launch
            }
            val total = models.size
            val start = System.currentTimeMillis()
            for (index in 0 until total) {
                val model = models[index]
                model.state = 2
                compositionLiveData.setValue(g)
                model.getCheckFunction()()
                // The last step stays visible until MIN_DURATION_MS have passed since the start
                if (index == total - 1) {
                    val elapsed = System.currentTimeMillis() - start
                    if (elapsed < MIN_DURATION_MS) {
                        delay(MIN_DURATION_MS - elapsed)
                    }
                }
                model.state = 3
                compositionLiveData.setValue(g)
                callback.invoke(total, index, true)
            }
        }
    }

    /**
     * Same flow as loadAnimation, but keyed by the record's tag instead of its name.
     */
    fun loadSecondary(context: Context, l: AdUnit<Boolean>) {
        val s = getSettingsModel().tag
        if (s.isNullOrEmpty()) {
            LogHelper.log(StringDecoder.decodeBytes(byteArrayOf(), 189), StringDecoder.decodeBytes(byteArrayOf(), 200))
            l.accept(true)
            return
        }
        loadFromUrl(context, s, l)
    }

    fun getLoader(): FeatureGate = loader

    /**
     * Identical to getLoader; both throw if loader is unset.
     */
    fun requireLoader(): FeatureGate = loader

    /**
     * A null context reports false, the only callback in this class that receives false.
     */
    fun loadFromContext(context: Context?, l: AdUnit<Boolean>? = null) {
        if (context == null) {
            LogHelper.log(StringDecrypt.decrypt2(byteArrayOf(), 166), StringDecoder.decodeBytes(byteArrayOf(), 11))
            l?.accept(false)
            return
        }
        pageMode = PageBase.IDLE
        val s = StringDecoder.decodeBytes(byteArrayOf(), 252)
        PageLoader.loadPage(context, s, false) { event -> handleAnimationResult(l, event) }
    }

    val metadata: DownloadTask get() {
        return requireLoader().settings
    }

    /**
     * Loops the gate layout's level over its center node's frame range through
     * playAnimationFrames.
     */
    fun playLoop(view: LottieAnimationView, l: AdUnit<Boolean>) {
        val composition = getLayout()
        val id = composition?.level
        val current = getLayout()
        playAnimationFrames(view, id, current?.centerNode, l)
    }

    /**
     * Returns null for null or empty ids; ids missing from the registry are skipped, so the list
     * can be shorter than ids or empty.
     */
    fun getFrameGates(): List<FeatureGate>? {
        val ids = getFrameIds()
        if (ids == null || ids.isEmpty()) {
            return null
        }
        val gates = ArrayList<FeatureGate>()
        for (id in ids) {
            val gate = FeatureGateRegistry.getInstance().getLabelById(id)
            if (gate != null) {
                gates.add(gate)
            }
        }
        return gates
    }

    fun requireSettings(): ParcelRecord {
        return getSettingsModel()
    }

    /**
     * Sets no animation and starts no playback; the caller must start the view, and l fires once
     * when that play ends or is cancelled.
     */
    fun playOnceWithListener(view: LottieAnimationView, l: AdUnit<Boolean>) {
        view.setRepeatCount(0)
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(anim: Animator) {
                super.onAnimationCancel(anim)
                view.removeAllAnimatorListeners()
                l.accept(true)
            }
            override fun onAnimationEnd(anim: Animator) {
                super.onAnimationEnd(anim)
                view.removeAllAnimatorListeners()
                l.accept(true)
            }
        })
    }

    /**
     * A stored value of another type would throw ClassCastException on the cast.
     */
    fun getDefaultConfig(): NamedCondition? {
        return ConditionStore.getInstance().getCondition(0) as NamedCondition?
    }

    companion object {
        /**
         * Minimum time processGroup keeps the last item in state 2, counted from the start of the
         * loop.
         */
        const val MIN_DURATION_MS = 3000L

        val appVersionKey: String = StringDecrypt.decrypt2(byteArrayOf(), 161)
    }
}
