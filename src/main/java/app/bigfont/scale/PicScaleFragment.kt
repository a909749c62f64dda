/*
 * Shows a swipeable pager of media items restored from an in-memory cache, and lets the user zoom
 * the visible image with a seek bar, delete its file, or close the activity. initViews attaches
 * the adapter and, when the cache holds a PageState, loads its items and jumps to its saved
 * position; onLateInit then wires the listeners. currentPosition is state shared by all three
 * handlers: the page callback writes it, and the delete and seek bar handlers read it. Each
 * MediaItem's progress holds its zoom scale, so the seek bar can be restored when a page is
 * scrolled to.
 */
package app.bigfont.scale

import android.mhlife.bigver.R
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import ads.fragment.Logger2

import app.cache.MemoryCache
import app.list.adapter.ZoomAdapter
import app.list.model.PageState
import app.media.scan.GridViewModel
import app.media.scan.MediaItem
import app.bigfont.scale.databinding.AdapterFactory
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.core.ui.viewutil.AdLoader as ViewUtils

import com.b.x.StringDecoder
import com.didi.drouter.annotation.Router
import com.github.chrisbanes.photoview.PhotoView

import java.io.File

@Router(path = "/bigFont/scale/pic")
class PicScaleFragment : BaseFragment<AdapterFactory, GridViewModel>(R.layout.id) {
    /**
     * Index of the visible page; it stays -1 until a cached position is restored or the pager
     * reports a scroll, and while it is -1 the delete button does nothing.
     */
    private var currentPosition = -1
    override fun getStatusBarLight(): Boolean? = true

    /**
     * Returns false instead of throwing when the file can't be removed, so the list is only
     * changed after a real deletion.
     */
    private fun tryDeleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.delete()
    }

    override fun initViews() {
        binding.EventReporter.adapter = adapter
        // When nothing is cached under this key, or the entry isn't a PageState, the as? cast
        // gives null and the pager stays empty.
        val cached = MemoryCache.instance().get(StringDecoder.decodeBytes(byteArrayOf(), 22)) as? PageState
        cached?.let {
            adapter.items = it.items
            currentPosition = it.position
            binding.EventReporter.setCurrentItem(it.position)
        }

    }

    private val adapterLazy = lazy { ZoomAdapter() }
    /**
     * The ZoomAdapter is built on first access, which happens when initViews attaches it to the
     * pager.
     */
    private val adapter by adapterLazy
    override fun onLateInit() {
        binding.EventReporter.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs repeatedly during a swipe with the leftmost visible page, and syncs the seek
            // bar to that item's stored scale; for example, a scale of 1.5 shows as progress 150.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition = position
                val item = adapter.items.get(position) as MediaItem
                binding.retryBackoff.progress = (item.progress * 100).toInt()
            }
        })
        ViewUtils.setThrottledClickListener(binding.AdHost) {
            if (currentPosition != -1) {
                val entry = adapter.items.get(currentPosition)
                val item = entry as MediaItem
                val path = item.path
                // The item is dropped from SelectedItems and the adapter only after the file is
                // actually gone, which keeps the list in step with storage.
                if (tryDeleteFile(path)) {
                    SelectedItems.removeItem(item)
                    adapter.removeAt(currentPosition)
                    adapter.notifyItemChanged(currentPosition)
                }
            }
        }
        ViewUtils.setThrottledClickListener(binding.AdTemplateView) {
            requireActivity().finish()
        }

        binding.retryBackoff.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Pages are looked up by a tag equal to their position; if that page isn't
                    // laid out, the change is ignored and the item keeps its old scale.
                    val page = binding.EventReporter.findViewWithTag<View>(currentPosition)
                    if (page == null) {
                        return
                    }
                    val zoomPages = page.findViewById<PhotoView>(R.id.ygs)
                    val entry = adapter.items.get(currentPosition)
                    val item = entry as MediaItem
                    // a progress of 0 is treated as the full scale
                    val scale = (if (progress == 0) 100 else progress) / 100.0f
                    // Storing the scale lets onPageScrolled restore the seek bar on return;
                    // progress 50 stores 0.5, and progress 0 stores 1.0.
                    item.progress =  scale
                    // Passing false applies the new scale immediately, with no animation.
                    zoomPages.setScale(scale , false)
                    Logger2.luckStarted.logMessage(StringDecrypt.decrypt2(
                        byteArrayOf(),
                        151
                    ) +scale)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Scoping to the activity gives this fragment the same GridViewModel instance as other
     * fragments of that activity.
     */
    override fun createViewModel(): GridViewModel {
        return ViewModelProvider(requireActivity()).get(GridViewModel::class.java)
    }

    companion object {
        init {
            StringDecoder.decodeBytes(byteArrayOf(), 124)
        }
    }
}
