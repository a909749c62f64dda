/*
 * Shows a list of referer values from an activity-scoped view model in a RecyclerView. loadData
 * turns each value into an IndexedItem and calls updateState, which sets view visibility and may
 * place a child fragment. submitItems then attaches the adapter and pushes the rows. When the SDK
 * is not ready and there are no rows, updateState places a child fragment in a container and sends
 * an event carrying the download task's title.
 */
package app.list.fragment

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.telvezo.AppSdk
import app.telvezo.EventTracker
import app.feature.base.binding.BaseBindingFragment
import app.file.crypto.FragmentNavigator
import app.fragment.ui.AppInfoProvider
import app.list.binding.AdUnitBinding
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.text.decrypt.StringDecrypt
import app.ui.FragmentHost
import app.ui.banner.view2.CompactBannerView
import app.ui.banner.view2.ExpandedBannerView
import app.ui.banner.view2.MediaBannerView
import app.ui.state3.IndexedItem
import com.b.x.StringDecoder

class AdUnit : BaseBindingFragment<AdUnitBinding, AnimationLoader>() {

    /**
     * Lazy, so the adapter is first built on first use, after the view model exists. Clicking an
     * app collapses that item and clicking a badge disables it.
     */
    private val itemAdapter by lazy {
        AppInfoProvider.instance.create(
            fragment = this,
            viewModel = viewModel,
            onAppClick = { it.setExpanded(false) },
            onBadgeClick = { it.setEnabled(false) },
        )
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this
     * AnimationLoader instance.
     */
    override fun createViewModel(): AnimationLoader =
        ViewModelProvider(requireActivity(), ProgressViewModelFactory())
            .get(AnimationLoader::class.java)

    override fun getLayoutId(): Int = R.layout.v5g

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun loadData() {
        val refererValues = viewModel.getRefererValue()
        val items = mutableListOf<IndexedItem>()
        // The first value gets kind 0 and every later one kind 1, so three values give kinds 0, 1,
        // 1. A null result leaves the list empty.
        refererValues?.forEachIndexed { index, value ->
            items.add(IndexedItem(if (index == 0) 0 else 1, value))
        }
        updateState(items.isNotEmpty())
        when (refererValues?.size ?: 0) {
            1    -> MediaBannerView()
            0    -> ExpandedBannerView(View.OnClickListener { activity?.onBackPressed() })
            else -> CompactBannerView()
        }
        submitItems(items)
    }

    private fun submitItems(items: List<Any>) {
        // The adapter is attached on the first call only, and later calls reuse it.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = itemAdapter
        }
        itemAdapter.setItems(items)
        // Every submit triggers a full rebind of all rows.
        itemAdapter.notifyDataSetChanged()
    }

    private fun updateState(hasItems: Boolean) {
        // The empty view shows only when the SDK is not ready and there are no rows. If the SDK is
        // ready and there are no rows, both views are hidden.
        val showEmpty = !AppSdk.instance.isReady() && !hasItems
        binding.emptyView.visibility =
            if (showEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility =
            if (hasItems) View.VISIBLE else View.GONE
        if (showEmpty) {
            addFragment()
        }
    }

    private fun addFragment() {
        // If createFragment returns null, nothing is replaced and no event is sent.
        FragmentHost.fragmentHost()
            .createFragment(0, StringDecrypt.decrypt2(byteArrayOf(), 227))?.let {
                // replace fragment
                FragmentNavigator.replace(
                    manager = childFragmentManager,
                    fragment = it,
                    containerId = R.id.pxw,
                    tag = StringDecoder.decodeBytes(byteArrayOf(), 7)
                )
                // track event
                trackShown()
            }
    }

    /**
     * Tracks event
     */
    private fun trackShown() {
        val task = viewModel.requireLoader().getDownloadTask()
        EventTracker.sendEvent(
            type = StringDecrypt.decrypt2(byteArrayOf(), 119),
            itemsData = hashMapOf(
                StringDecoder.decodeBytes(byteArrayOf(), 60) to
                        StringDecoder.decodeBytes(byteArrayOf(), 90),
                StringDecrypt.decrypt2(byteArrayOf(), 166) to
                        task.getTitle(),
                StringDecrypt.decrypt2(byteArrayOf(), 194) to
                        StringDecrypt.decrypt2(byteArrayOf(), 23),
            )
        )
    }

    /**
     * There is no cached view state to clear.
     */
    override fun clearViewCache() = Unit
}
