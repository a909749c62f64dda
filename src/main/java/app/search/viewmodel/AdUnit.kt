package app.search.viewmodel

import android.graphics.Color
import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.ItemListBinding2
import app.download.model.ResultCallback
import app.download.model2.StringPair
import app.event.bridge.EventReporter
import app.list.adapter.ItemAdapter
import app.lottie.playback.AnimationLoader
import app.player.state.ItemState
import app.text.decrypt.StringDecrypt
import app.text.util.StringFormatter
import app.ui.feature.timeline.BaseBindingObserver
import app.ui.recycler.items.TitleAdapter
import app.util3.AppUtils
import com.b.x.StringDecoder
import lib.view.helper.ImageLoader

class AdUnit : BaseBindingObserver<ItemListBinding2, AnimationLoader>() {
    companion object BindingViewHolder {
        @JvmField
        val GsException = StringDecrypt.decrypt2(byteArrayOf(   ), 9)
        fun newInstance(
            resultCallback: ResultCallback<Boolean>,
        ): AdUnit {
            val dialog = AdUnit()
            dialog.resultCallback = resultCallback
            return dialog
        }
    }
    private var resultCallback: ResultCallback<Boolean>? = null
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity(), SearchViewModelFactory()).get(
            SearchViewModel::class.java
        )
    }
    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(StringPair::class, TitleAdapter())
        }
    }

    private fun showHeader(headerState: ItemState) {
        getBinding().messages.text = StringDecoder.decodeBytes(byteArrayOf(), 117)+headerState.summary()
    }

    private fun setupAnimation(callback: ResultCallback<Boolean>) {
        getViewModel().playDefault(getBinding().animationView, callback)
        // Once the view model reports it is ready, play the animation with the listener attached
        viewModel.setOnReadyListener() {
            getViewModel().playOnceWithListener(getBinding().animationView, callback)
        }
    }

    private fun showItems(items: List<StringPair>) {
        if (getBinding().recycler.adapter == null) getBinding().recycler.adapter = adapter
        val size = items.size
        val message = StringDecrypt.decrypt2(byteArrayOf(), 132)+size+StringDecoder.decodeBytes(byteArrayOf(), 174)
        val textSpan = StringFormatter.highlightWordsPlain(
            message,
            arrayOf("$size"),
            Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 176))
        )
        getBinding().titleText.text = textSpan
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
        getBinding().recycler.scrollToPosition(adapter.itemCount - 1)
    }

    override fun providemUserId(): Int {
        return R.layout.eto
    }

    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity(), SearchViewModelFactory()).get(
            AnimationLoader::class.java
        )
    }

    override fun initViews2() {
        super.initViews2()
    }

    override fun setOnFinishedListener(listener: ResultCallback<Boolean>) {
        EventReporter.reportFinished(
            getViewModel().totalsize, getViewModel()
                .currentItem()!!.returnUrl()
        )
        getViewModel().playOnce(getBinding().animationView, listener)
    }

    override fun setLoading(isLoading: Boolean) {
        resultCallback?.accept(isLoading)
    }
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.itemList().observe(viewLifecycleOwner) { items ->
            showItems(items)
        }
    }

    override fun setOnStartedListener(listener: ResultCallback<Boolean>) {
        EventReporter.reportStarted(
            getViewModel().totalsize, getViewModel()
                .currentItem()!!.returnUrl()
        )
        getViewModel().playStart(getBinding().animationView, listener)
    }

    override fun loadData() {
        ImageLoader.applyBackground(getBinding().appBar.container, android.R.color.transparent)
        getBinding().appBar.toolbar.apply {
            title = getViewModel().currentItem()!!.returnUrl()
            navigationIcon = null
        }
        getBinding().recycler.layoutManager = LinearLayoutManager(requireContext())
    }
    override fun setOnUpdatedListener(resultCallback: ResultCallback<Boolean>) {
        viewModel.headerResult().observe(viewLifecycleOwner) {
            val headerState = it.data()
            if (headerState != null) {
                showHeader(headerState)
                setupAnimation(resultCallback)
            } else {
                AppUtils.logA<Object>(it.errorMessage())
                resultCallback.accept(false)
            }
        }
    }

    override fun clearViewCache() {

    }
}
