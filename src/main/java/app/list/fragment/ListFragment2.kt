/*
 * Shows the view model's frame gates as a list in a RecyclerView, or an empty view and a child
 * fragment when there is nothing to show. initViews2 builds the items, then calls
 * updateVisibility, which may call loadDetailFragment, and then updateItems, which fills the
 * lazily created adapter. The view model is scoped to the host activity, so other fragments of
 * that activity share its state. Both reporting methods read the loader from that shared view
 * model.
 */
package app.list.fragment

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.base.ItemAdapter
import app.telvezo.AppSdk
import app.telvezo.EventTracker
import app.feature.base.binding.BaseBindingFragment
import app.file.crypto.FragmentNavigator
import app.fragment.ui.export.AppInfoProvider as ItemListAdapter
import app.list.databinding.FragmentListBinding
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.text.decrypt.StringDecrypt
import app.ui.FragmentHost
import app.ui.banner.view2.CompactBannerView
import app.ui.banner.view2.ExpandedBannerView
import app.ui.banner.view2.MediaBannerView
import app.ui.state3.IndexedItem
import com.b.x.StringDecoder

class ListFragment2 : BaseBindingFragment<FragmentListBinding, AnimationLoader>() {

    private val adapter: ItemAdapter by lazy {
        ItemListAdapter.buildAdapter(
            this,
            viewModel,
            { expanded = true },
            { enabled = true }
        )
    }

    override fun createViewModel(): AnimationLoader {
        // Passing requireActivity() scopes the view model to the activity, so this fragment must
        // already be attached when this runs.
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory())
            .get(AnimationLoader::class.java)
    }

    override fun provideLayoutId(): Int = R.layout.zwi

    override fun clearViewCache() {}

    override fun loadData() {
        // Only the layout manager is set here, and the adapter is attached later in updateItems.
        binding.recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun initViews2() {
        val items = mutableListOf<IndexedItem>()
        val settings = viewModel.getFrameGates()

        if (!settings.isNullOrEmpty()) {
            for (i in settings.indices) {
                // The first gate gets type 0 and every later gate gets type 1, so three gates give
                // the types 0, 1, 1.
                items.add(IndexedItem(if (i == 0) 0 else 1, settings[i]))
            }
        }

        updateVisibility(items.isNotEmpty())

        // The instance created here is not used further
        val bannerView = when (settings?.size ?: 0) {
            // The banner depends on the gate count: none gives the expanded banner wired to
            // goBack, one gives the media banner, and two or more give the compact banner.
            0 -> ExpandedBannerView { goBack() }
            1 -> MediaBannerView()
            else -> CompactBannerView()
        }

        updateItems(items)
    }

    private fun reportScreenView() {
        val settings = viewModel.requireLoader().settings
        val data = HashMap<String, String>().apply {
            put(StringDecrypt.decrypt(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 148))
            put(StringDecrypt.decrypt(byteArrayOf(), 21), settings.title)
            put(StringDecrypt.decrypt(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 34))
        }
        EventTracker.sendEvent(StringDecoder.decode(byteArrayOf(), 107), data)
    }

    private fun loadDetailFragment() {
        FragmentHost.instance()?.createFragment(0, StringDecoder.decode(byteArrayOf(), 89))?.let { fragment ->
            FragmentNavigator.replace(childFragmentManager, fragment, R.id.pxw, StringDecrypt.decrypt(byteArrayOf(), 230))
            reportScreenView()
        }
    }

    private fun updateItems(items: List<Any>) {
        // The adapter is attached only once, and this first read of the lazy property creates it.
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = adapter
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun reportItemClick(position: Int) {
        val loader = viewModel.requireLoader()
        val state = loader.settings
        val data = HashMap<String, String>()

        var labels = ""
        for (code in loader.codes) {
            // Each label is followed by "+", so labels A and B give "A+B+".
            labels = labels + loader.getLabelById(code) + "+"
        }

        // Only target codes 201 and 202 add an entry, and any other code adds nothing.
        when (loader.targetCode) {
            201 -> data[StringDecrypt.decrypt(byteArrayOf(), 45)] = labels
            202 -> data[StringDecrypt.decrypt(byteArrayOf(), 57)] = StringDecoder.decode(byteArrayOf(), 107)
        }

        data[StringDecoder.decode(byteArrayOf(), 158)] = state.title
        // position must be a valid index into loader.codes.
        data[StringDecoder.decode(byteArrayOf(), 153)] = loader.getLabelById(loader.codes[position])

        EventTracker.sendEvent(StringDecoder.decode(byteArrayOf(), 69), data)
    }

    private fun updateVisibility(has: Boolean) {
        // With no items but the SDK ready, both the empty view and the list are hidden.
        val empty = !AppSdk.isReady() && !has
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (!has) View.GONE else View.VISIBLE
        if (empty) {
            // If FragmentHost has no instance or returns no fragment, nothing is replaced and no
            // event is sent.
            loadDetailFragment()
        }
    }
}
