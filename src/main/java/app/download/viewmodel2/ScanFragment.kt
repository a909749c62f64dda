/*
 * Drives one scan-and-clean step inside an AdHost. It starts a scan through the activity-scoped
 * DownloadViewModel and copies its LiveData (scanned size, current path, item list, selected size,
 * progress) into the binding, animating the background color and progress bar as progress rises.
 * setOnStartedListener stores the step listener, shows the fixed step list and starts the scan.
 * onStepStarted then runs the ScanController and keeps its callback in retryCallback. The action
 * button, the controller's completion and the confirm dialog all lead to resetWithCallback, which
 * stops the controller, marks the step finished and starts cleaning, whose callbacks are counted
 * in updateCounter and scope until the total is reached.
 */
package app.download.viewmodel2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.mhlife.bigver.R
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.user.UserManager
import app.analytics.EventReporter
import app.databinding.FragmentBinding
import app.download.AdHost
import app.download.binder.ScanEntryBinder
import app.download.binder.ScanGroupBinder
import app.download.binder.ScanStepBinder
import app.download.flow.AppInfoProvider
import app.download.flow.AppInfoProviderFactory
import app.download.flow.dialog.CleanConfirmDialog
import app.model.ScanEntry
import app.model.ScanGroup
import app.model.StepState
import app.scan.ColorEvaluator
import app.scan.ScanController
import com.text.decode.StringDecoder
import common.base.core.tools.log.impl.Logger
import app.android.util.FileUtil
import common.base.core.tools.util.SpanUtils
import app.android.util.ThemeColorUtils
import core.callback.AdUnit
import core.callback.CleanProgress
import core.session.tracker.impl.SessionTracker
import core.task.engine.event.TaskEvent
import core.task.engine.event.model.TaskResult
import core.task.engine.event.model.TaskStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import ktx.view.properties.setBackgroundColorRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listadapter.core.ItemAdapter
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import app.ads.session.manager.ThrottledClicks
import kotlin.jvm.internal.Ref

class ScanFragment : AdHost<FragmentBinding, AppInfoProvider>() {

    /**
     * A row in the fixed step list; checked starts true and is cleared once progress covers the
     * row.
     */
    data class ScanItem(val label: String, var checked: Boolean = true)

    private var attachedContext: Context? = null
    private var animator: ValueAnimator? = null
    /**
     * Listener stored by setOnStartedListener; notifyDone and checkCompletion accept true on it.
     */
    private var stepListener: AdUnit<Boolean>? = null
    /**
     * Set by onStepStarted and cleared by resets, loadData and setOnStartedListener; the back
     * handler shows the confirm dialog only while it is true.
     */
    private var isRunning: Boolean = false
    /**
     * Set by resetWithCallback and never cleared in this class, so setActionEnabled keeps the
     * button disabled from then on.
     */
    private var finished: Boolean = false
    /**
     * Callback from onStepStarted; resetWithCallback clears it, so the button, the dialog and scan
     * completion can trigger a reset only while it is non-null.
     */
    private var retryCallback: AdUnit<Boolean>? = null
    /**
     * Given by newInstance and invoked from setLoading with the loading flag.
     */
    private var selectionCallback: AdUnit<Boolean>? = null
    private val confirmDialog: Lazy<CleanConfirmDialog> = lazy { CleanConfirmDialog() }
    /**
     * Six fixed rows shown before the scan list arrives; updateItemsForProgress changes their
     * checked flags in place.
     */
    private val items: MutableList<ScanItem> = mutableListOf(
        ScanItem(ResourceProvider.getString(R.string.rs8)),
        ScanItem(ResourceProvider.getString(R.string.v7g)),
        ScanItem(ResourceProvider.getString(R.string.nyg)),
        ScanItem(ResourceProvider.getString(R.string.vhe)),
        ScanItem(ResourceProvider.getString(R.string.tor)),
        ScanItem(ResourceProvider.getString(R.string.wcr)))
    private val logger: Lazy<Logger> = lazy { Logger(TAG) }
    /**
     * Scoped to the activity, so fragments of that activity using the same view model class share
     * this scan state.
     */
    private val viewModel: Lazy<DownloadViewModel> = lazy {
        ViewModelProvider(requireActivity(), DownloadViewModelFactory()).get(DownloadViewModel::class.java)
    }
    private val pulseAnimator: Lazy<ValueAnimator> = lazy { ValueAnimator() }
    /**
     * Group and entry clicks toggle selection in the view model; ScanItem rows are drawn by
     * ScanStepBinder.
     */
    private val adapter: Lazy<ItemAdapter> = lazy {
        val itemAdapter = ItemAdapter()
        val groupBinder = ScanGroupBinder()
        groupBinder.setOnItemClick { group -> getModel().toggleGroup(group) }
        itemAdapter.register(ScanGroup::class.java, groupBinder)
        val entryBinder = ScanEntryBinder()
        entryBinder.setOnItemClick { entry -> getModel().toggleEntry(entry) }
        itemAdapter.register(ScanEntry::class, entryBinder)
        itemAdapter.register(ScanItem::class, ScanStepBinder())
        itemAdapter
    }
    private val scanController: Lazy<ScanController> = lazy { ScanController(this) }
    /**
     * Last progress shown in the button text; starts at 3, is set by the controller's progress
     * callback and is reset to 0 on reset or an empty completion.
     */
    var progress: Int = 3
    /**
     * Reacts only to FINISHED task events, passing them to setAdapterState with fromEvent true.
     */
    private val onTaskEvent: (TaskEvent<TaskResult>) -> Unit = { event ->
        if (event.getStatus() == TaskStatus.FINISHED) {
            setAdapterState(true)
        }
    }

    /**
     * Combines a label, the formatted selected size (empty when zero) and a percent part that is
     * empty unless progress is above zero; with progress 0 and size 0 only the label carries text.
     */
    private fun updateProgressText() {
        val str1 = ResourceProvider.getString(R.string.cu_)
        val size = getModel().getSelectedSize().value ?: 0L
        val sizeStr = if (size != 0L) FileUtil.formatFullSize(size) else ""
        val percentStr = if (progress > 0) "(${progress}${StringDecoder.decodeBytes(byteArrayOf(), 76)}" else ""
        val formattedText = String.format(StringDecoder.decodeBytes(byteArrayOf(), 151), str1, sizeStr, percentStr)
        getBinding().actionButton.text = formattedText
    }


    /**
     * Clears the first floor(progress / 100 × items.size) rows and republishes the list; for
     * example progress 50 with six rows gives 3.0, so rows 0 to 2 are cleared. Rows are never set
     * back to checked here.
     */
    private fun updateItemsForProgress(progress: Int) {
        val progressRatio = progress / 100.0
        val totalItems = items.size
        val infoX = (progressRatio * totalItems)

        // Items covered by the current progress are shown as done
        for (index in 0 until infoX.toInt()) {
            val currentItem = items[index]
            currentItem.checked = false
            items[index] = currentItem
        }

        setItemsList(items)
    }

    /**
     * Listeners are removed before cancel so cancelling delivers no further updates into the view.
     */
    private fun cancelAnimator(animator : Animator){
        animator.removeAllListeners()
        animator.cancel()
    }

    /**
     * Controller progress updates the button text. On completion, if a retry callback is still
     * pending, a non-empty selection resets with success true; otherwise progress is zeroed and
     * the text refreshed.
     */
    private fun startScanning(): Unit {
        val onProgress = { value: Int ->
            progress = value
            updateProgressText()
        }
        val onComplete = {
            val callback = retryCallback
            if (callback != null) {
                val size = getModel().getSelectedSize().value ?: 0L
                if (size > 0L) {
                    resetWithCallback(callback, true)
                } else {
                    progress = 0
                    updateProgressText()
                }
            }
        }
        getScanController().start(onProgress, onComplete)
    }

    /**
     * Blends from the current background color toward a fixed target by progress / 100 and
     * animates both the background and the progress bar over 500 ms. The background animator is
     * created once and reused with new values on later calls.
     */
    private fun animateProgress(progress: Int) {
        val background = getBinding().backgroundView
        val from = resolveBackgroundColor(background)
        val to = ColorEvaluator.blend(progress / 100f, from, -700887)
        if (animator == null) animator = ValueAnimator.ofArgb(from, -13526796)
        animateValue(animator!!, from, to, 500L) { background.setBackgroundColor(it) }
        val progressBar3 = getBinding().progressBar
        animateValue(getPulseAnimator(), progressBar3.progress, progress, 500L) { progressBar3.progress = it }
    }

    /**
     * Order matters: the controller stops first so no more progress arrives, retryCallback is
     * cleared so later triggers do nothing, and finished is set before cleaning starts so the
     * button stays disabled. The reported event depends on the success flag.
     */
    private fun resetWithCallback(callback: AdUnit<Boolean>, success: Boolean = false): Unit {
        getScanController().stop()
        progress = 0
        updateProgressText()
        retryCallback = null
        isRunning = false
        setActionEnabled(false)
        finished = true
        observeProgress(callback)
        val message = if (success) StringDecoder.decodeBytes(byteArrayOf(), 29) else StringDecrypt.decrypt2(byteArrayOf(), 28)
        EventReporter.report(message)
    }

    /**
     * Each call adds a listener that forwards every animated value as an Int; listeners stay
     * attached until cancelAnimator removes them all.
     */
    private fun animateValue(
        valueAnimator: ValueAnimator,
        fromValue: Int,
        toValue: Int,
        duration: Long = 1000L,
        onUpdate: (Int) -> Unit
    ): Unit {
        valueAnimator.duration = duration
        valueAnimator.setIntValues(fromValue, toValue)
        valueAnimator.addUpdateListener {
            onUpdate(it.animatedValue as Int)
        }
        valueAnimator.start()
    }

    /**
     * Counts only cleaning callbacks whose status is 105, logs the total with the running count,
     * then hands off to scope for the UI update. The IntRef created in observeProgress keeps the
     * count across callbacks.
     */
    private  fun updateCounter(
        counter: Ref.IntRef,
        fragment: ScanFragment,
        callback: AdUnit<Boolean>,
        total: Int?,
        status: Int?,
        cleanProgress: CleanProgress?
    ) {
        if (status != null && status == 105) {
            counter.element++
        }

        fragment.getLogger().log(
            StringDecrypt.decrypt2(byteArrayOf(), 217) + total + StringDecoder.decodeBytes(byteArrayOf(), 157) + counter.element
        )
        scope(counter, fragment, callback, total, cleanProgress)
    }

    private fun scope(
        counter: Ref.IntRef,
        fragment: ScanFragment,
        callback: AdUnit<Boolean>,
        total: Int?,
        cleanProgress: CleanProgress?
    ) {

        // The host's UI scope; the work is launched on Main so the binding is touched on the main
        // thread whatever thread delivers the cleaning callback.
        val scope = fragment.getUiScope()

        scope.launch(Dispatchers.Main) {
            val targetValue = total
            // A total of zero accepts the callback at once. Otherwise, while the count is below
            // the total, the status text names the item being cleaned, and once the count reaches
            // the total the callback is accepted; with total 3, the third counted callback makes 3
            // < 3 false and accepts it.
            if (targetValue == null || targetValue != 0) {
                val currentValue = counter.element

                if (currentValue < targetValue!!) {
                    if (cleanProgress != null) {
                        val label = ResourceProvider.getString(R.string.eh0)

                        val formattedText = String.format(
                            StringDecoder.decodeBytes(byteArrayOf(), 57),
                            label,
                            cleanProgress.getName()
                        )
                        fragment.getBinding().statusText.text = formattedText
                    }
                } else {
                    callback.accept(true)
                }
            } else {
                callback.accept(true)
            }
        }
    }

    /**
     * Used when nothing is selected; sets both the result and action texts of the step config.
     */
    private fun showNoItemsMessage(): Unit {
        getViewModel().getStepConfig().setResultText(ResourceProvider.getString(R.string.f29))
        getViewModel().getStepConfig().setActionText(getString(R.string.oh9))
    }

    /**
     * With a selection, the result text shows the size only for VIP or trial users, others get a
     * fixed string; the size is FileUtil's number followed by its unit.
     */
    private fun showCleanSummary() {
        val valueX = getModel().getSelectedSize().value ?: 0L
        if (getModel().getSelectedCount() == 0L) {
            showNoItemsMessage()
        } else {
            val removeSize = FileUtil.formatSize(valueX) + FileUtil.getSizeUnit(valueX)
            getViewModel().getStepConfig().setActionText(StringDecrypt.decrypt2(byteArrayOf(), 53))
            val config = getViewModel().getStepConfig()
            val userManager = UserManager.getInstance()
            config.setResultText(if (!userManager.isVip() && !userManager.isTrialActive()) ResourceProvider.getString(R.string.ovc) else String.format(ResourceProvider.getString(R.string.bhu), removeSize))
            EventReporter.reportWithValue(StringDecoder.decodeBytes(byteArrayOf(), 48), removeSize)
        }
    }

    /**
     * Unlike showCleanSummary, only VIP status, not an active trial, unlocks the text that
     * includes the size.
     */
    private fun showExitSummary() {
        val valueX = getModel().getSelectedSize().value ?: 0L
        if (getModel().getSelectedCount() == 0L) {
            showNoItemsMessage()
        } else {
            val removeSize = FileUtil.formatSize(valueX) + FileUtil.getSizeUnit(valueX)
            getViewModel().getStepConfig().setActionText(StringDecoder.decodeBytes(byteArrayOf(), 47))
            getViewModel().getStepConfig().setResultText(if (UserManager.getInstance().isVip()) StringDecrypt.decrypt2(byteArrayOf(), 70) + removeSize + StringDecrypt.decrypt2(byteArrayOf(), 13) else ResourceProvider.getString(R.string.ovc))
            EventReporter.reportWithValue(StringDecoder.decodeBytes(byteArrayOf(), 253), removeSize)
        }
    }

    /**
     * Refreshes the exit texts before showing the dialog; a result of 0 resets only if a retry
     * callback is still pending.
     */
    private fun showConfirmDialog() {
        showExitSummary()
        getConfirmDialog().showForResult(
            requireActivity().supportFragmentManager, StringDecrypt.decrypt2(byteArrayOf(), 242)
        ).subscribeBy(onNext = {
            if (it == 0) retryCallback?.let { callback -> resetWithCallback(callback) }
        })
    }

    private fun getScanController(): ScanController = scanController.value


    /**
     * At exactly 100 the permission and state check runs with fromEvent false.
     */
    private fun onProgressChanged(value: Int) {
        animateProgress(value)
        updateItemsForProgress(value)
        if (value == 100) setAdapterState(false)
    }


    private fun getModel(): DownloadViewModel = viewModel.value


    private fun notifyDone(): Unit {
        stepListener?.accept(true)
    }


    private fun setActionEnabled(enabled: Boolean): Unit {
        // Once finished the action stays disabled
        val actionEnabled = if (finished) false else enabled
        getBinding().actionButton.isEnabled = actionEnabled
    }


    private fun getPulseAnimator(): ValueAnimator = pulseAnimator.value

    /**
     * Runs only when scan progress is exactly 100 and the step state is DONE.
     */
    private fun checkCompletion(): Unit {
        val step = getModel().getScanProgress().value
        if (step != null && step == 100 && getViewModel().getState() == StepState.DONE) {
            notifyDone()
            stepListener?.accept(true)
        }
    }

    /**
     * A fresh counter per cleaning run, so counts from an earlier run do not carry over.
     */
    private fun observeProgress(callback: AdUnit<Boolean>) {
        val currentIndex = Ref.IntRef()
        getModel().startCleaning { total, status, cleanProgress ->
            updateCounter(currentIndex, this, callback, total, status, cleanProgress)
        }

    }


    private fun onItemsChanged(items: List<Any>): Unit {
        setItemsList(items)
    }


    private fun getConfirmDialog(): CleanConfirmDialog = confirmDialog.value


    private fun setupRecyclerView(): Unit {
        val recyclerView = getBinding().recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Uses the current color when the background is a ColorDrawable; any other drawable, or none,
     * falls back to the theme color.
     */
    private fun resolveBackgroundColor(view: View): Int {
        val pairs = view.background
        val context = view.context
        val themeColor = ThemeColorUtils.resolveThemeColor(context)
        return if (pairs is ColorDrawable) pairs.color else themeColor
    }

    private fun getLogger(): Logger = logger.value

    private fun setupToolbar(): Unit {
        val toolbarX = getBinding().toolbarLayout.container
        toolbarX.setBackgroundColorRes(android.R.color.transparent)
        val toolbarY = getBinding().toolbarLayout.toolbar
        toolbarY.title = getViewModel().getStepConfig().getTitle()
        toolbarY.navigationIcon = ResourcesCompat.getDrawable(toolbarY.getResources(), R.drawable.cpx, null)
        // Back navigation goes through the activity, so the callback registered in onAttach
        // decides what happens.
        toolbarY.setNavigationOnClickListener { this.activity?.onBackPressed() }
    }

    private fun getAdapter(): ItemAdapter = adapter.value

    /**
     * Starts disabled; clicks are throttled and reset only while a retry callback is pending.
     */
    private fun setupNextButton() {
        setActionEnabled(false)
        val binding = getBinding()
        val button = binding.actionButton
        ThrottledClicks.setThrottledClick(button) {
            retryCallback?.let { callback ->
                resetWithCallback(callback)
            }
        }
    }

    /**
     * A denied permission that did not come from a task event moves the state to DONE before
     * completion is checked.
     */
    private fun onDialogResult(fromEvent: Boolean, granted: Boolean): Unit {
        if (!granted && !fromEvent) getViewModel().setState(StepState.DONE)
        checkCompletion()
    }

    /**
     * Attaches the adapter on first use and redraws the whole list on every call.
     */
    private fun setItemsList(items: List<Any>): Unit {
        if (getBinding().recyclerView.adapter == null) {
            getBinding().recyclerView.adapter = getAdapter()
        }

        getAdapter().setItems(items)
        getAdapter().notifyDataSetChanged()
    }

    /**
     * Below RUNNING, asks for permission and routes the result to onDialogResult; above RUNNING,
     * only calls not from an event check completion. At exactly RUNNING nothing happens.
     */
    private fun setAdapterState(fromEvent: Boolean): Unit {
        val state = getViewModel().getState()
        if (state < StepState.RUNNING) {
            getViewModel().requestPermission(getContext()) { granted -> onDialogResult(fromEvent, granted) }
        } else if (getViewModel().getState() > StepState.RUNNING && !fromEvent) {
            checkCompletion()
        }
    }

    override fun createViewModel(): AppInfoProvider {
        val owner = requireActivity()
        val factory = AppInfoProviderFactory()
        val target = AppInfoProvider::class.java
        val controller = ViewModelProvider(owner, factory)
        return controller.get(target)
    }

    /**
     * Clears the running flag, fills the summary texts and reports success at once.
     */
    override fun loadData(callback: AdUnit<Boolean>) {
        isRunning = false
        showCleanSummary()
        callback.accept(true)
    }

    override fun setLoading(loading: Boolean) {
        selectionCallback?.accept(loading)
    }

    /**
     * A null or nonzero selected size enables the action and zero disables it, with finished
     * overriding both.
     */
    override fun initObservers() {
        super.initObservers()
        getModel().getScannedSize().observe(viewLifecycleOwner) { size ->
            val number = FileUtil.formatSize(size)
            val unit = FileUtil.getSizeUnit(size)
            val text: SpannableString = SpanUtils.highlight(number + unit, arrayOf(unit), 21)
            getBinding().sizeText.text = text
        }
        getModel().getScanningPath().observe(viewLifecycleOwner) { path ->
            getBinding().statusText.text = String.format(
                StringDecrypt.decrypt2(byteArrayOf(), 60),
                ResourceProvider.getString(R.string.b19),
                path
            )
        }
        getModel().getScanItems().observe(viewLifecycleOwner) { list -> onItemsChanged(list) }
        getModel().getSelectedSize().observe(viewLifecycleOwner) { size ->
            setActionEnabled(size == null || size != 0L)
            updateProgressText()
        }
        getModel().getScanProgress().observe(viewLifecycleOwner) { value -> onProgressChanged(value) }
    }

    /**
     * The listener is kept for checkCompletion; the scan starts last, after the step list and
     * status text are in place.
     */
    override fun setOnStartedListener(callback: AdUnit<Boolean>) {
        isRunning = false
        stepListener = callback
        val handler = onTaskEvent
        getViewModel().observeTaskEvents { event -> handler(event) }
        setItemsList(items)
        getBinding().statusText.text = ResourceProvider.getString(R.string.b19)
        EventReporter.reportStepShown(getViewModel().getSource(), getViewModel().getStepConfig().getTitle())
        getModel().startScan()
    }

    override fun initViews() {
        setupToolbar()
        setupRecyclerView()
        setupNextButton()
    }

    /**
     * With no clean targets the callback is accepted right away, yet it is still stored as
     * retryCallback afterwards.
     */
    override fun onStepStarted(callback: AdUnit<Boolean>) {
        isRunning = true
        getBinding().progressBar.visibility = View.INVISIBLE
        setActionEnabled(true)
        startScanning()
        getBinding().statusText.text = String.format(
            StringDecoder.decodeBytes(byteArrayOf(), 126),
            ResourceProvider.getString(R.string.app_name),
            ResourceProvider.getString(R.string.wdh)
        )
        val targets = getModel().getScanResults()
        getModel().setCleanTargets(targets)
        if (getModel().getCleanTargets().isEmpty()) {
            callback.accept(true)
        }
        retryCallback = callback
    }

    override fun provideLayoutId(): Int = R.layout.b6f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        val activity = this.activity
        if (activity != null) {
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
                // While the state is RUNNING back presses are swallowed; while a step runs the
                // confirm dialog shows; otherwise the callback disables itself, lets the activity
                // handle back, then re-enables so later presses come back here.
                onBackPressedDispatcher.addCallback(this) {
                    val status = getViewModel().getState()
                    if (status == StepState.RUNNING) {
                        return@addCallback
                    }
                    if (isRunning) {
                        showConfirmDialog()
                    } else {
                        this.isEnabled = false
                        getActivity()?.onBackPressed()
                        this.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        SessionTracker.getInstance().refresh()
    }

    override fun clearViewCache() {
    }

    /**
     * Both animators are cancelled before the view goes so their update listeners stop touching
     * the binding.
     */
    override fun onDestroyView(): Unit {
        SessionTracker.getInstance().refresh()
        cancelAnimator(getPulseAnimator())
        animator?.also { cancelAnimator(it)  }
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 151)

        /**
         * The only place selectionCallback is set, which setLoading forwards to.
         */
        fun newInstance(callback: AdUnit<Boolean>): ScanFragment {
            val fragment = ScanFragment()
            fragment.selectionCallback = callback
            return fragment
        }
    }
}
