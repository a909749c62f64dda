/*
 * Shows scanned media items in a three-column grid. initViews asks MediaFileLoader to load and
 * attaches the adapter, and onLateInit registers the fragment as the loader's listener. Scan
 * results go through onScanComplete into AppInfoProvider, whose itemsData is observed in
 * onViewReady to fill the adapter. Tapping an item stores the adapter's list and the tapped
 * position in MemoryCache, then opens another page.
 */
package app.bigfont.scale

import android.mhlife.bigver.R
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.MemoryCache
import app.media.scan.GridViewModel
import app.media.scan.MediaFileLoader
import app.media.scan.MediaFolder
import app.media.scan.MediaItem
import app.list.adapter.PreviewAdapter
import app.core.media.binding.GridBinding
import app.list.model.PageState
import app.ui.base.BaseFragment
import app.core.ui.util.openPage
import app.bigfont.ui.util.showView
import app.binding.anim.BaseBindingAdapter
import com.b.x.StringDecoder

class GridFragment : BaseFragment<GridBinding, GridViewModel>(R.layout.e8k),
    MediaFileLoader.ResultListener {

    /**
     * Lazy, because requireActivity throws when the fragment is not attached, so the first use
     * must happen while it is.
     */
    private val presenter by lazy { MediaFileLoader(requireActivity() as AppCompatActivity) }

    private val adapter by lazy { PreviewAdapter() }

    override fun createViewModel(): GridViewModel {
        // Scoped to the activity rather than the fragment, so fragments of the same activity share
        // one instance.
        return ViewModelProvider(requireActivity())[GridViewModel::class.java]
    }

    override fun onViewReady() {
        // Show the scanned items, or the empty hint when there are none
        AppInfoProvider.itemsData.observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) {
                binding.emptyText.showView()
            } else {
                adapter.setItems(items)
            }
        }
    }

    /**
     * Only the items are forwarded; folders and totalCount are dropped here.
     */
    override fun onScanComplete(items: List<MediaItem>, folders: List<MediaFolder>, totalCount: Int) {
        AppInfoProvider.setScanResult(items)
    }

    override fun initViews() {
        presenter.restartLoader(1)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun onLateInit() {
        presenter.setListener(this)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(baseAdapter, view, position)
        }
    }

    companion object {
        fun onItemClick(baseAdapter: BaseBindingAdapter<*, *>, view: View, position: Int) {
            // The cast is unchecked, so a list holding other types fails only when its elements
            // are read as MediaItem.
            @Suppress("UNCHECKED_CAST") val items = baseAdapter.items as MutableList<MediaItem>

            // Cache the items and the clicked position, then open the page
            MemoryCache.getInstance().put(StringDecoder.decodeStr(byteArrayOf(), 237), PageState(items, position))

            view.context.openPage(StringDecoder.decodeStr(byteArrayOf(), 81))
        }
    }
}
