/*
 * Checks usage-access permission before asking the view model to flush a batch, then shows the
 * resulting title, list and traffic totals. initViews2 flushes at once when access is held, or
 * else opens the settings intent; onPermissionResult checks again on return and either flushes or
 * shows a toast. observeViewModel binds the view model's LiveData to the views, and loadData sets
 * up the header and attaches the shared adapter to the RecyclerView.
 */
package app.ui.permission

import android.mhlife.bigver.R
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.storage.NetworkUsage
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.text.decrypt.StringDecrypt
import app.ui.adapter2.ListAdapter2
import app.ui.binding4.PermissionBinding
import app.util3.AppUtils
import app.viewmodel3.PermissionViewModel
import app.viewmodel3.ViewModelFactory
import com.b.x.StringDecoder

/**
 * 取得权限后加载列表和收发数据的页面。
 */
@RequiresApi(Build.VERSION_CODES.M)
class AdContext : BaseBindingFragment<PermissionBinding, PermissionViewModel>() {

    companion object {
        private val cacheTtl: String = StringDecoder.decodeBytes(
            byteArrayOf(),
            46
        )
    }

    /**
     * Created once per fragment; loadData attaches it and the items observer feeds it, so both use
     * the same instance.
     */
    private val adapter by lazy { ListAdapter2() }

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is started; launched from initViews2.
     */
    private val flushRetries = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPermissionResult(it) }

    override fun provideLayoutId(): Int =
        R.layout.is9

    override fun createViewModel(): PermissionViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory()
        )[PermissionViewModel::class.java]
    }
    override fun initViews2() {
        val eventReporter = EventReporter.instance
        eventReporter.triggerEvent18()
        eventReporter.triggerEvent24()
        // 检查权限
        val networkUsage = NetworkUsage.instance
        if (networkUsage.hasUsageAccess(requireContext())) {
            viewModel.flushBatch()
        } else {
            // 申请权限，返回后再检查
            val intent = networkUsage.createSettingsIntent()
            flushRetries.launch(intent)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding.apply {
            viewModel.title.observe(this@AdContext){
                titleView.text = it
            }
            viewModel.items.observe(this@AdContext){
                adapter.submitList(it)
            }
            viewModel.times.observe(this@AdContext){
                // The list must hold at least two values: index 1 is shown as sent and index 0 as
                // received, so [2048, 512] shows 512 sent and 2048 received.
                txValue.text=NetworkUsage.instance.formatBytes(it[1])
                rxValue.text=NetworkUsage.instance.formatBytes(it[0])
            }
        }
    }

    override fun loadData() {
        binding.apply {
            headerView.apply {
                setTitle(StringDecrypt.decrypt2(byteArrayOf(), 57),R.color.lca)
                setBackColor(R.color.lca)
                setHeaderBackground(R.color.i98)
                setClickActions(
                    onBackClick = { requireActivity().finish() }
                )
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter=adapter
        }
    }

    /**
     * The result code is ignored; access is read again directly, since returning from settings
     * says nothing about whether it was granted.
     */
    private fun onPermissionResult(result: ActivityResult) {
        if (NetworkUsage.instance.hasUsageAccess(requireContext())) {
            viewModel.flushBatch()
        } else {
            AppUtils.showToast(StringDecrypt.decrypt2(byteArrayOf(), 145))
        }
    }

    override fun clearViewCache() {
    }
}
