/*
 * Shows items from an activity-scoped view model in a RecyclerView and then starts a page load
 * that drives a loading view. The lazily built adapter sends FeatureGate rows to an ActionAdapter
 * and ListItem rows to a PageAdapter. Clicking a gate row reports events and may set the view
 * model's picked flag. loadItems copies the view model's value into a new list, passes it to
 * setItems and then calls loadPages, whose callback shows or hides the loading view by event type.
 */
package app.list.fragment

import android.mhlife.bigver.R
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.core.ItemAdapter
import app.telvezo.EventTracker
import app.config3.PageLoader
import app.dialog.base.BaseListAdapter
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.feature.gate.ui.FeatureGate
import app.list.adapter2.PageAdapter
import app.list.item.ListItem
import app.pageload.state.LoadEvent
import app.progress.viewmodel.picker.RandomItemPicker
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import app.ui.ad2.AdContentView
import app.ui.banner.view2.CompactBannerView
import app.ui.banner.view2.ExpandedBannerView
import app.ui.banner.view2.MediaBannerView
import app.ui.binding4.ListBinding
import app.ui.host2.ViewGroupHost
import app.ui.recycler.items.ActionAdapter
import com.codec.text.StringDecoder

class ListFragment : BaseBindingFragment<ListBinding, RandomItemPicker>() {

    /**
     * Built once, on first access from setItems; PageAdapter takes requireActivity() at that
     * moment, so the fragment has to be attached by then.
     */
    private val adapter: ItemAdapter by lazy {
        val itemAdapter = ItemAdapter().apply {
            val actionAdapter =
                ActionAdapter().apply {
                    setItemClickListener(object : BaseListAdapter.OnItemClickListener2<FeatureGate> {
                        override fun onItemClick(view: View, position: Int, template: FeatureGate) {
                            val token = StringDecrypt.decrypt2(byteArrayOf(), 240)
                            EventReporter.instance.reportText10(token)
                            trackItemClick(position)
                            // Only a true result acts, so a false result leaves picked unchanged.
                            template.checkAndShow(requireContext()) { vipEnabled ->
                                if (vipEnabled) {
                                    // viewModel comes from the activity's provider, so anything
                                    // else in the same activity that reads picked sees this
                                    // change.
                                    viewModel.picked.value = true
                                }
                            }
                        }
                    })
                }
            register(FeatureGate::class, actionAdapter)
            register(
                ListItem::class,
                PageAdapter(requireActivity()) {

                })
        }
        itemAdapter
    }

    /**
     * Sends one tracking event with a map of two entries; each key and value is decoded at the
     * time of the call.
     */
    private fun trackItemClick(position: Int) {
        val eventParams = HashMap<String, String>()
        eventParams[StringDecrypt.decrypt2(byteArrayOf(), 218)] = ResourceProvider.getString6(R.string.ald)
        eventParams[StringDecoder.decodeBytes(byteArrayOf(), 100)] = StringDecoder.decodeBytes(byteArrayOf(), 17)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 132), eventParams)
    }

    private fun setItems(items: List<Any>) {
        // The adapter is attached only on the first call, so later calls keep the same instance
        // and only swap its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = items
        if (items.isNullOrEmpty()) {
            binding.emptyView.isGone = true
        }
        // A full refresh is used because the whole item list is replaced rather than changed in
        // place.
        adapter.notifyDataSetChanged()
    }


    override fun loadItems() {
        val list = arrayListOf<Any>()
        // A null or empty value gives an empty list, so setItems still runs without failing.
        val items1 = viewModel.value
        if (!items1.isNullOrEmpty()) {
            list.addAll(items1)
        }
        // Banner instances are created by item count but not attached here
        val bannerView = when (items1?.size ?: 0) {
            0 -> ExpandedBannerView(object : View.OnClickListener {
                override fun onClick(view: View) {
                    activity?.onBackPressed()
                }
            })

            1 -> {
                MediaBannerView()
            }

            else -> {
                CompactBannerView()
            }

        }
        setItems(list)

        loadPages()
    }

    private fun loadPages() {
        val description = StringDecoder.decodeBytes(byteArrayOf(), 26)
        PageLoader.instance().load(
            description, ViewGroupHost(binding.loadingView), this, AdContentView()
        ) { loadEvent2 ->
            handleLoadState(loadEvent2)
        }
    }

    /**
     * LOADING shows the view, DONE and FAILED hide it, and any other type keeps its current
     * visibility.
     */
    private fun handleLoadState(typedValue2: TypedValue2) {
        when (typedValue2._type) {
            LoadEvent.LOADING -> binding.loadingView.isVisible = true
            LoadEvent.DONE -> binding.loadingView.isGone = true
            LoadEvent.FAILED -> binding.loadingView.isGone = true
            else -> {}
        }
    }

    override fun provideLayoutId(): Int = R.layout.us7
    override fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun clearViewCache() {

    }

    override fun createViewModel(): RandomItemPicker {
        // The activity scope gives every fragment in that activity the same instance, which also
        // outlives this fragment's recreation.
        val itemPicker = ViewModelProvider(requireActivity()).get(RandomItemPicker::class.java)
        return itemPicker
    }
}
