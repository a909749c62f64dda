/*
 * A fragment that lists Task items from an activity-scoped AdLoadViewModel, shows an ad in a
 * container and reports a Boolean result to a callback supplied through create. On each resume it
 * sets the header text, subscribes to the view model's status, and registers LiveData observers
 * for items, row progress and check results. A status update may finish with true and then starts
 * an ad load; failure or timeout waits the given delay and finishes with true, while success
 * reloads config and shows a toast. The callback is cleared after its first use.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.template.ScaledTemplateView
import app.base.BaseBindingFragment
import app.telvezo.EventTracker
import app.common.adapter.ItemAdapter
import app.download.model.ProgressCallback
import app.model2.Task
import app.pageload.state.LoadEvent
import app.text.decrypt.StringDecrypt
import app.ui.binding2.ImageRequest
import app.ui.list.adapter.ItemListAdapter
import app.ui.prompt.fragment.AdLoadViewModel
import app.ui.toast.ToastHelper
import com.codec.text.StringDecoder

/**
 * 列表 Fragment。
 *
 * 负责：
 * - 绑定 RecyclerView（items / progress / checkResult）
 * - 在广告容器中展示广告
 *
 * 数据流向：
 * - items 变更时刷新 RecyclerView 数据源
 * - progress 变更时刷新单项视图
 * - checkResult 变更时切换状态文本
 */
class RecordListFragment : BaseBindingFragment<ImageRequest>() {

    /** 调用方注册的结果回调 */
    private var resultCallback: ProgressCallback<Fragment, Boolean>? = null

    /** 使用 Activity 级别 ViewModel */
    private val viewModel: AdLoadViewModel by lazy {
        // Scoping to requireActivity shares one instance with the activity and its other
        // fragments, so state survives this fragment's view; first access before attachment
        // throws.
        ViewModelProvider(requireActivity())[AdLoadViewModel::class.java]
    }

    /** 适配器懒加载 */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            // Task objects in the list are drawn by ItemListAdapter.
            register(Task::class, ItemListAdapter())
        }
    }

    /** 恢复时绑定顶部文案并注册观察者 */
    override fun onRunOnResume() {
        super.onRunOnResume()
        bindHeader()
        // Header binding runs before observers, so any later check result can overwrite the
        // initial status text.
        setupObservers()
    }

    /** 创建视图绑定 */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageRequest {
        return ImageRequest.inflate(inflater, container, false)
    }

    /** 根据 items 变更同步到适配器并刷新显示 */
    private fun updateItems(list: List<Any>) {
        // 首次进入时挂载 adapter
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // The whole list is replaced and redrawn without diffing, since notifyDataSetChanged gives
        // no per-row change information.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    /** 加载广告：成功时显示 Toast，失败或超时后等待再结束 */
    private fun showToastAndRequest(delayDuration: Long) {
        val toast = ToastHelper.makeToast(requireActivity(), StringDecoder.decode(byteArrayOf(), 187))
        viewModel.loadWithRetry(byTask = false, requireActivity()) {
            when (it) {
                LoadEvent.FAILED, LoadEvent.TIMEOUT -> {
                    // Cancelling before waiting keeps the toast from appearing after a failed or
                    // timed-out load.
                    toast.cancel()
                    waitThenFinish(delayDuration)
                }

                // Success does not finish the fragment; only the failure path or a hidden status
                // ends it.
                LoadEvent.SUCCESS -> {
                    viewModel.reloadConfig()
                    toast.show()
                }

                else -> {
                }
            }
        }
    }

    /** 等待 delayMs 后触发 finishWithResult */
    private fun waitThenFinish(delayMs: Long) {
        viewModel.awaitWithTimeout(delayMs) {
            finishWithResult(true)
        }
    }

    /** 设置顶部文案，并根据状态结果决定是否结束与下一轮触发 */
    private fun bindHeader() {
        binding.statusText.text = StringDecrypt.decrypt2(byteArrayOf(), 125)
        viewModel.observeStatus { show, delay ->
            if (!show) {
                // Execution continues after finishing, so the load below still starts; a later
                // finish then finds no callback and does nothing.
                finishWithResult(true)
            }
            showToastAndRequest(delay)
        }
    }

    /** 注册埋点、列表与广告的观察者 */
    private fun setupObservers() {
        // 上报展示事件
        EventTracker.trackEventFields(
            StringDecoder.decode(byteArrayOf(), 232),
            viewModel.config.stepName(),
            StringDecrypt.decrypt2(byteArrayOf(), 147),
            StringDecrypt.decrypt2(byteArrayOf(), 151)
        )

        // 设置布局方式
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewModel.showResult.observe(viewLifecycleOwner) { }

        // 检查结果为 true 时更新状态文本
        viewModel.checkResult.observe(viewLifecycleOwner) { state ->
            if (state.result == true) {
                binding.statusText.text = StringDecoder.decode(byteArrayOf(), 143)
            }
        }

        // 列表项与进度绑定
        viewModel.items.observe(viewLifecycleOwner, ::updateItems)
        viewModel.progress.observe(viewLifecycleOwner) { position ->
            val index = position ?: -1
            val size = adapter.items.size
            if (index in 0 until size) {
                adapter.notifyItemChanged(index)
            }
        }

        // 在容器中展示广告
        viewModel.showAd(
            activity = requireActivity(),
            container = binding.adContainer,
            templateView = ScaledTemplateView(viewModel.config.template)
        ) {
            when (it.kind) {
                else -> {
                }
            }
        }
    }

    /** 回调结果并清除回调 */
    fun finishWithResult(result: Boolean = false) {
        resultCallback?.accept(this, result)
        // Clearing makes later calls, such as the one from waitThenFinish after a status finish,
        // no-ops.
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** Fragment 标识 */
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 167)

        /** 封装构造器以便外部统一创建实例 */
        fun create(resultCallback: ProgressCallback<Fragment, Boolean>): RecordListFragment {
            return RecordListFragment().apply {
                // The callback lives only in this field, so an instance not built through create
                // reports to nobody.
                this.resultCallback = resultCallback
            }
        }
    }
}
