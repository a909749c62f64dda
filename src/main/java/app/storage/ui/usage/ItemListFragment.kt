/*
 * Shows a sorted list of PriorityLevel items taken from the loader held by an AnimationLoader.
 * resolveItems copies the items only when that loader is a PromoFragment. loadData then installs a
 * linear RecyclerView with an ItemAdapter whose RangeDelegate starts expanded.
 */
package app.storage.ui.usage

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.clean.PromoFragment
import app.download.model2.PriorityLevel
import app.feature.base.binding.BaseBindingFragment
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.ui.binding4.EventBundleFactory
import app.ui.recycler.adapter.ItemAdapter
import app.ui.recycler.items.RangeDelegate

class ItemListFragment : BaseBindingFragment<EventBundleFactory, AnimationLoader>() {

    /**
     * Stays null unless resolveItems found a PromoFragment, in which case loadData shows no rows.
     */
    private var items: List<PriorityLevel>? = null

    override fun resolveItems() {
        val fm = viewModel.requireLoader()
        if (fm is PromoFragment) {
            items = fm.getItems()
        }
    }

    override fun createViewModel(): AnimationLoader {
        // Scoped to requireActivity(), so fragments of the same activity asking for it get the
        // same AnimationLoader instance.
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory()).get(
            AnimationLoader::class.java
        )
    }

    override fun onHidden() {

    }

    override fun loadData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The lazy value is read right below, so a new adapter is built on every loadData call.
        val adapter = lazy {
            val adapter = ItemAdapter()
            val moviceItem =
                RangeDelegate().also { it.setExpanded(true) }

            adapter.register(PriorityLevel::class,moviceItem)
            adapter
        }
        binding.recyclerView.adapter = adapter.value

        val list = items
        if (list != null && list.isNotEmpty()) {
            // Sorts a new list, so the PromoFragment's own list keeps its order; sort() uses
            // PriorityLevel's natural ordering.
            val toMutableList = list.toMutableList()
            toMutableList.sort()
            adapter.value.setItems(toMutableList)
        }
        // Runs even when no items were set, so a null or empty list still refreshes the view.
        adapter.value.notifyDataSetChanged()
    }

    override fun provideLayoutId(): Int {
        return R.layout.u8c
    }
}
