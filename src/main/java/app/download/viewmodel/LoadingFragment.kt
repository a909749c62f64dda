/*
 * Shows a list of PriorityLevel items together with a percentage and a spinning view while the
 * fragment-scoped BaseFragment view model works through them. observeViewModel feeds three streams
 * into the screen. Session connection state sets the reload flag, item lists go to the adapter and
 * to any PromoFragment template, and progress updates the text. The base class's started, updated
 * and finished callbacks set up the spinner, resubmit items and report events. When progress
 * reaches 100, the spinner is cancelled and the callback given to newInstance receives true, so
 * instances should be built through newInstance.
 */
package app.download.viewmodel

import android.content.Context
import android.mhlife.bigver.R
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.clean.PromoFragment
import app.dialog.base.BaseListAdapter
import app.download.model.AdUnit
import app.download.model2.PriorityLevel
import app.event.bridge.EventReporter
import app.fragment.ui.LogHelper
import app.list.multitype.ItemAdapter
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.player.state.ItemState
import app.player.state.SessionViewModel
import app.text.decrypt.StringDecrypt
import app.ui.binding4.poolWaitMs
import app.ui.feature.timeline.BaseBindingObserver
import app.ui.recycler.items.RangeDelegate
import com.strings.decoder.StringDecoder
import util.view.style.ImageLoader

/**
 * Binds the poolWaitMs layout to an AnimationLoader shared at activity scope, while the list and
 * progress state live in a fragment-scoped view model.
 */
class LoadingFragment : BaseBindingObserver<poolWaitMs, AnimationLoader>() {

    /**
     * Scoped to this fragment, so each instance gets its own items, progress and loading flag.
     */
    private val baseViewModel: BaseFragment by lazy {
        ViewModelProvider(this).get(BaseFragment::class.java)
    }

    /**
     * Set only through newInstance and receives true once progress reaches 100; it stays null for
     * instances created any other way.
     */
    private var cacheTtl: AdUnit<Boolean>? = null
    private var retryPending = false
    /**
     * Assigned inside the adapter initializer, so it is usable only after adapter has been read
     * once, which first happens in updateList.
     */
    private lateinit var rangeDelegate: RangeDelegate
    private var finished = false

    /**
     * Built on first use and registers the range delegate for PriorityLevel rows.
     * itemClickListener is already initialized by then, because the lazy body runs after
     * construction.
     */
    private val adapter: ItemAdapter by lazy {
        rangeDelegate = RangeDelegate()
        rangeDelegate.setClickListener(itemClickListener)
        ItemAdapter().apply {
            register(PriorityLevel::class, rangeDelegate)
        }
    }

    /**
     * Only clicks on the c_j view act, and only for negative levels: level -1 proceeds while level
     * 0 returns. When offline a toast is shown, and with no current list nothing happens.
     * Otherwise the item is removed from a mutable copy of the list while the spinner runs.
     */
    private val itemClickListener = object : BaseListAdapter.OnItemClickListener2<PriorityLevel> {
        override fun onItemClick(view: View, position: Int, item: PriorityLevel) {
            if (view.id == R.id.c_j) {
                val priority = item.level
                if (priority >= 0) return
                if (!baseViewModel.isOnline()) {
                    Toast.makeText(requireContext(), StringDecoder.decodeBytes(byteArrayOf(), 44), Toast.LENGTH_SHORT).show()
                    return
                }
                val currentItems = baseViewModel.itemsLiveData.value ?: return
                val mutableItems = currentItems.toMutableList()
                animateRemove(mutableItems, position)
            }
        }
    }

    companion object {
        @JvmField
        val actionCallback: String = StringDecrypt.decrypt2(byteArrayOf(), 142)

        /**
         * Stores the callback on the new instance before the fragment is attached, so
         * finishLoading can call it later.
         */
        fun newInstance(cacheTtl: AdUnit<Boolean>): LoadingFragment {
            return LoadingFragment().apply {
                this.cacheTtl = cacheTtl
            }
        }
    }

    override fun clearViewCache() {
    }

    override fun provideLayoutId(): Int {
        return R.layout.v7e
    }

    /**
     * Clears the app bar background, titles the toolbar with the source id and drops the
     * navigation icon.
     */
    override fun initViews() {
        binding.toolbarLayout.appBar.let { layout ->
            ImageLoader.applyBackgroundColor(layout, android.R.color.transparent)
        }

        binding.toolbarLayout.toolbar.apply {
            title = viewModel.getMetadata().getSourceId()
            navigationIcon = null
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    /**
     * Uses the activity as owner, so other fragments of the same activity get this same
     * AnimationLoader.
     */
    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory()).get(AnimationLoader::class.java)
    }

    /**
     * Installs the spinner, reports the total size with the source id, then reports success to the
     * caller at once.
     */
    override fun setOnStartedListener(callback: AdUnit<Boolean>) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                baseViewModel.setLoading(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                baseViewModel.setLoading(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.animationView.setAnimation(animation)
        EventReporter.reportPair06(viewModel.getTotalSizeValue(), viewModel.getMetadata().getSourceId())
        callback.accept(true)
    }

    override fun setLoading(loading: Boolean) {
    }

    /**
     * Resubmits the current items so observers redraw the list; the callback is not used.
     */
    override fun setOnUpdatedListener(callback: AdUnit<Boolean>) {
        val currentItems = baseViewModel.items
        baseViewModel.submitItems(currentItems)
    }

    override fun setOnFinishedListener(callback: AdUnit<Boolean>) {
        EventReporter.reportPair00(viewModel.getTotalSizeValue(), viewModel.getMetadata().getSourceId())
    }

    /**
     * Every observer is tied to the view lifecycle owner, so it stops when the view is destroyed
     * and is not duplicated when the view is recreated.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        SessionViewModel.getPlaybackState().getStateLiveData().observe(getViewLifecycleOwner()) { itemState ->
            onItemStateChanged(itemState)
        }

        baseViewModel.itemsLiveData.observe(getViewLifecycleOwner()) { items ->
            onItemsChanged(items)
        }

        baseViewModel.progressLiveData.observe(getViewLifecycleOwner()) { progress ->
            onProgressChanged(progress)
        }
    }

    /**
     * The percentage is shown on every update. At 100 or more the screen is marked finished, an
     * event fires and finishLoading runs, skipping the status text. At 99, for example, the status
     * text is set instead.
     */
    private fun onProgressChanged(progress: Int) {
        binding.percentText.setText(progress.toString() + "%")
        if (progress >= 100) {
            finished = true
            EventReporter.triggerEvent28()
            finishLoading()
            return
        }
        binding.statusText.text = StringDecrypt.decrypt2(byteArrayOf(), 189)
    }

    private fun onItemStateChanged(itemState: ItemState) {
        LogHelper.logDebug(actionCallback, StringDecoder.decodeBytes(byteArrayOf(), 181) + itemState)
        // A reload is flagged for every connection state other than OFFLINE.
        baseViewModel.setNeedsReload(itemState.connectionState != ItemState.ConnectionState.OFFLINE)
    }

    /**
     * The list is forwarded to the template view only when it is a PromoFragment, and is always
     * shown in this fragment's own list.
     */
    private fun onItemsChanged(items: List<PriorityLevel>) {
        val listener = viewModel.getTemplateView()
        if (listener is PromoFragment) {
            val newList = listener
            newList.updateList(items)
        }
        updateList(items)
    }

    /**
     * Attaches the adapter on the first call and treats a null list as empty. notifyDataSetChanged
     * redraws every row, since no diff is computed.
     */
    private fun updateList(items: List<PriorityLevel>?) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        val list = if (items != null) items else emptyList()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Any completion result from the loader is handled as an error.
     */
    private fun loadAnimation(context: Context?) {
        getViewModel().loadAnimation(context) { unused ->
            showError()
        }
    }

    private fun showError() {
        binding.statusText.text = StringDecoder.decodeBytes(byteArrayOf(), 74)
        // 8 is View.GONE, so the loading view leaves the layout while the error text is shown.
        binding.loadingView.visibility = 8
    }

    private fun showLoadingView() {
        // 0 is View.VISIBLE, so visibility is only written when the view is hidden or gone.
        if (binding.loadingView.visibility != 0) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    private fun finishLoading() {
        // Cancels the spinner installed by one of the setup methods, then reports true to the
        // newInstance callback if there is one.
        binding.animationView.animation.cancel()
        val ttl = cacheTtl
        ttl?.accept(true)
    }

    /**
     * Sets up the spinner the same way as setOnStartedListener, but fires a different event and
     * resubmits the current items.
     */
    private fun startLoading() {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                baseViewModel.setLoading(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                baseViewModel.setLoading(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.animationView.setAnimation(animation)
        EventReporter.triggerEvent03()
        baseViewModel.submitItems(baseViewModel.items)
    }

    /**
     * Pivots at the view's centre, at 0.5 of its own width and height. One full turn takes 2000 ms
     * and repeats indefinitely, so it keeps spinning until cancelled, and fillAfter keeps the last
     * frame afterwards.
     */
    private fun createRotateAnimation(): RotateAnimation {
        val animation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 2000L
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        animation.startOffset = 0L
        return animation
    }

    /**
     * Spins while the view model removes the item at position from the given list; the click
     * handler passes a mutable copy of the current items.
     */
    private fun animateRemove(list: List<PriorityLevel>, position: Int) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                baseViewModel.setLoading(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                baseViewModel.setLoading(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.animationView.setAnimation(animation)
        baseViewModel.removeItem(list, position)
    }
}
