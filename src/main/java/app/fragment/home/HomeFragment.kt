/*
 * Shows a home list of three fixed entries in a RecyclerView and loads a banner into frameLayout.
 * Each ListItem carries an icon, decoded title and description, an alignment, a background colour
 * and an optional detail target. Tapping a row passes its detail to AdLoader.openPage. The adapter
 * is filled in initViews, which also starts the banner load, while the click listener is attached
 * separately in onLateInit.
 */
package app.fragment.home

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.lifecycle.AdCallback
import ads.lifecycle.AdManager
import ads.lifecycle.ViewGroupHost
import app.binding.anim.BaseBindingAdapter
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.ui.binding.layout.FrameRecyclerBaseBinding
import app.ui.fragment.FragmentRegistry
import app.core.ui.viewutil.AdLoader as ViewUtils
import app.viewmodel.DefaultViewModel
import com.text.codec.StringDecoder
import com.didi.drouter.annotation.Router

@Router(path = "/big_font/fragment/home")
class HomeFragment : BaseFragment<FrameRecyclerBaseBinding, DefaultViewModel>(R.layout.fragment_home) {

    /**
     * Lazy, so initViews and onLateInit share the one adapter instance.
     */
    private val adapter: ListItemAdapter by lazy { ListItemAdapter() }
    /**
     * Built when the fragment is constructed, so all decoding and registry lookups run then.
     * Alignment alternates START, END, START. The first two details are null when FragmentRegistry
     * has no entry for their key, which makes that row ignore taps. The third row uses its decoded
     * value directly. Color.parseColor throws IllegalArgumentException on an unparsable colour
     * string.
     */
    private val items = arrayListOf(
        ListItem(
            icon = R.drawable.ic_home_entry_top,
            title = StringDecoder.decodeBytes(byteArrayOf(), 0xb),
            description = StringDecoder.decodeBytes(byteArrayOf(), 0x15),
            setAlianed = Gravity.START,
            backgroundColor = Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 0x1b)),
            detail= FragmentRegistry.getEntry(StringDecrypt.decrypt2(byteArrayOf(), 0xb8))?.key
        ),
        ListItem(
            icon = R.drawable.ic_home_entry_middle,
            title = StringDecoder.decodeBytes(byteArrayOf(), 0x99),
            description = StringDecrypt.decrypt2(byteArrayOf(), 0xf2),
            setAlianed = Gravity.END,
            detail= FragmentRegistry.getEntry(StringDecrypt.decrypt2(byteArrayOf(), 0xad))?.key,
            backgroundColor = Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 0xcf)),
        ),
        ListItem(
            icon = R.drawable.ic_home_entry_bottom,
            title = StringDecoder.decodeBytes(byteArrayOf(), 0xd1),
            description = StringDecrypt.decrypt2(byteArrayOf(), 0xd0),
            setAlianed = Gravity.START,
            detail= StringDecrypt.decrypt2(byteArrayOf(), 0x8c),
            backgroundColor = Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 0xd8)),
        )
    )

    override fun getStatusBarLight(): Boolean {
        return true
    }
    companion object {
        @JvmStatic
        fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
            // The position indexes the adapter's current items, and the cast assumes every item is
            // a ListItem.
            val detail = (adapter.getItems()[position] as ListItem).detail
            if (null != detail) {
                ViewUtils.openPage(view.getContext(), detail)
            }
        }
    }


    override fun onLateInit() {
        // The listener forwards to the static onItemClick, so a click does nothing until this has
        // run.
        adapter.setOnItemClickListener(BaseBindingAdapter.OnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) })
    }

    /**
     * The banner is tied to this fragment's lifecycle and hosted in binding.frameLayout.
     */
    fun loadAd() {
        AdManager.loadBanner(
            getLifecycle(),
            AdManager.getAdUnitId(),
            AdManager.getTrackingKey(),
            ViewGroupHost(binding.frameLayout),
            0,
            object : AdCallback {

            })
    }

    /**
     * Sets the layout manager and adapter, hands the adapter the three items, then starts the
     * banner load.
     */
    override fun initViews() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setItems(items)
        loadAd()
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }
}
