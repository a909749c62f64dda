/*
 * Shows a title, an optional subtitle and a list of NamedCondition rows from an AnimationLoader
 * shared at activity scope. observeViewModel subscribes to its composition LiveData, and each
 * emitted PageGroup goes through renderState into updateItems. updateItems attaches the lazily
 * built adapter on first use and then swaps in the whole item list. loadData installs the linear
 * layout manager the list needs.
 */
package app.feature.main.lottie.playback.list

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.binding.BaseBindingFragment
import app.ui.binding4.FragmentListBinding
import app.ui.recycler.items.TextStatusDelegate
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.download.model2.NamedCondition
import app.download.model2.PageGroup
import app.recycler.adapter.ItemAdapter
import app.text.decrypt.codec.core.ByteStringCodec

class ListFragment : BaseBindingFragment<FragmentListBinding, AnimationLoader>() {

    companion object {
        val KEY_ARG = ByteStringCodec.decode(byteArrayOf(), 0xDE)
    }

    /**
     * Built once per fragment instance, with a delegate registered only for NamedCondition items.
     */
    private val adapter by lazy {
        ItemAdapter().apply {
            register(NamedCondition::class, TextStatusDelegate())
        }
    }

    override fun provideLayoutId(): Int = R.layout.uow

    /**
     * Using requireActivity() as the owner shares one AnimationLoader with other fragments of the
     * same activity.
     */
    override fun createViewModel(): AnimationLoader =
        ViewModelProvider(
            requireActivity(),
            ProgressViewModelFactory(),
        )[AnimationLoader::class.java]

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getCompositionLiveData().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: PageGroup?) {
        // A null state is ignored, so the last rendered values stay on screen.
        state ?: return
        binding.titleView.text = state.title
        val subtitle = state.subtitle
        // An empty subtitle is hidden with GONE, freeing its space. A non-empty one sets VISIBLE
        // again, because an earlier state may have hidden it.
        if (subtitle.isEmpty()) {
            binding.subtitleView.visibility = View.GONE
        } else {
            binding.subtitleView.text = subtitle
            binding.subtitleView.visibility = View.VISIBLE
        }
        updateItems(state.items)
    }

    private fun updateItems(items: List<NamedCondition>?) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // A null list becomes empty. notifyDataSetChanged redraws every row because the whole list
        // is replaced.
        adapter.items = items.orEmpty()
        adapter.notifyDataSetChanged()
    }

    override fun initViews2() {
    }

    override fun loadData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun clearViewCache() {
    }
}
